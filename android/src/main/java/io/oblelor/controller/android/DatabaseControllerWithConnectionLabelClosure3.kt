package io.oblelor.controller.android

import kotlinx.coroutines.CoroutineScope

// Runs the wrapped block on the scope it is invoked with
internal class DatabaseControllerWithConnectionLabelClosure3(
  private val block: suspend CoroutineScope.() -> Any?
) : suspend (CoroutineScope) -> Any? {
  /**
   * The block's result is returned unchanged as Any?, so callers must cast it back to the type
   * they expect.
   */
  override suspend fun invoke(scope: CoroutineScope): Any? = scope.block()
}
