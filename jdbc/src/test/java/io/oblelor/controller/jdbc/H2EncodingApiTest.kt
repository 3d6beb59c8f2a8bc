/*
 * Checks that H2EncodingApi round-trips every case through H2's native column types.
 */
package io.oblelor.controller.jdbc

import java.sql.DriverManager
import kotlin.test.Test

class H2EncodingApiTest {
  @Test
  fun `every value comes back from H2's own types`() = DriverManager.getConnection("jdbc:h2:mem:").use {
    // uuid uses H2's UUID type and timetz a TIME WITH TIME ZONE. The (6) precision keeps the
    // microseconds of the test times.
    assertRoundTrip(it, H2EncodingApi(), mapOf(
      "boolean" to "BOOLEAN", "byte" to "TINYINT", "short" to "SMALLINT", "int" to "INTEGER", "long" to "BIGINT",
      "float" to "REAL", "double" to "DOUBLE PRECISION", "char" to "CHAR(1)", "string" to "VARCHAR(100)",
      "bytes" to "VARBINARY(100)", "uuid" to "UUID", "date" to "DATE", "time" to "TIME(6)",
      "timestamp" to "TIMESTAMP(6)", "timetz" to "TIME(6) WITH TIME ZONE", "timestamptz" to "TIMESTAMP(6) WITH TIME ZONE",
    ))
  }
}
