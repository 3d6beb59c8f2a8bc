/*
 * Round-trips every case through PostgreSQL with both the current and the legacy encoding APIs.
 */
package io.oblelor.controller.jdbc

import java.sql.DriverManager
import kotlin.test.Test

/** Runs against the PostgreSQL server that POSTGRES_URL names. */
class PostgresEncodingApiTest {
  /**
   * Falls back to a local server's test database when POSTGRES_URL is unset.
   */
  private val url = System.getenv("POSTGRES_URL") ?: "jdbc:postgresql://127.0.0.1:5432/test?user=postgres"
  /**
   * byte uses smallint, as PostgreSQL has no one-byte integer type.
   */
  private val types = mapOf(
    "boolean" to "boolean", "byte" to "smallint", "short" to "smallint", "int" to "integer", "long" to "bigint",
    "float" to "real", "double" to "double precision", "char" to "char(1)", "string" to "text", "bytes" to "bytea",
    "uuid" to "uuid", "date" to "date", "time" to "time", "timestamp" to "timestamp", "timetz" to "timetz",
    "timestamptz" to "timestamptz",
  )

  @Test
  fun `every value comes back through the Postgres encoding API`() = DriverManager.getConnection(url).use {
    assertRoundTrip(it, DatabaseController.Postgres.encodingApi, types)
  }

  @Test
  fun `every value comes back through the legacy Postgres encoding API`() = DriverManager.getConnection(url).use {
    val api = DatabaseController.PostgresLegacy.encodingApi
    // The times get a whole-millisecond fraction, 13:45:30.123, since the legacy time types keep
    // no finer part.
    assertRoundTrip(it, api, types, cases(api, microseconds.withNano(123_000_000)))
  }
}
