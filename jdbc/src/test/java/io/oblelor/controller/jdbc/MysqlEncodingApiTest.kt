package io.oblelor.controller.jdbc

import java.sql.DriverManager
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.test.Test

/**
 * Runs against the MySQL server that MYSQL_URL names; MariaDB stands in for it here. MariaDB
 * tells MySQL's driver it is version 5.5.5, before fractional seconds, so the driver sends none
 * and these times have whole seconds.
 */
class MysqlEncodingApiTest {
  private val url = System.getenv("MYSQL_URL") ?: "jdbc:mysql://127.0.0.1:3306/test?user=root&password="
  private val types = mapOf(
    "boolean" to "BOOLEAN", "byte" to "TINYINT", "short" to "SMALLINT", "int" to "INT", "long" to "BIGINT",
    "float" to "FLOAT", "double" to "DOUBLE", "char" to "CHAR(1)", "string" to "VARCHAR(100)", "bytes" to "VARBINARY(100)",
    "uuid" to "CHAR(36)", "date" to "DATE", "time" to "TIME(6)", "timestamp" to "DATETIME(6)", "timetz" to "TIME(6)",
    "timestamptz" to "TIMESTAMP(6)",
  )

  @Test
  fun `every value comes back through MysqlEncodingApi`() = DriverManager.getConnection(url).use {
    val api = MysqlEncodingApi()
    assertRoundTrip(it, api, types, cases(api, microseconds.withNano(0)))
  }

  @Test
  fun `times with an offset come back as the same instant when UTC is on another day`() = DriverManager.getConnection(url).use {
    val api = MysqlEncodingApi()
    val cases = cases(api, LocalDateTime.of(2024, 2, 29, 20, 30), ZoneOffset.ofHours(-8))
    assertRoundTrip(it, api, types + ("timestamptz" to "DATETIME(6)"), cases.filter { it.kind.endsWith("tz") || it.kind == "int" })
  }
}
