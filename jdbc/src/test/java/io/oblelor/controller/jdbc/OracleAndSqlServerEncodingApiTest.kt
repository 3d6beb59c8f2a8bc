/*
 * Runs the round trip and an empty-string check on in-memory H2 databases in Oracle and SQL Server
 * modes, with the column types each of those databases would use.
 */
package io.oblelor.controller.jdbc

import java.sql.DriverManager
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

/** No Oracle or SQL Server server is had here: in-memory H2 databases in their modes stand in. */
class OracleAndSqlServerEncodingApiTest {
  private val oracle = "jdbc:h2:mem:;MODE=Oracle"

  @Test
  fun `every value comes back through the Oracle encoding API`() = DriverManager.getConnection(oracle).use {
    // Booleans and integers go into NUMBER columns wide enough for each type, such as NUMBER(19)
    // for the 19 digits of Long.MAX_VALUE. Times go into TIMESTAMP(6), and the UUID into 36
    // characters of text.
    assertRoundTrip(it, DatabaseController.Oracle.encodingApi, mapOf(
      "boolean" to "NUMBER(1)", "byte" to "NUMBER(3)", "short" to "NUMBER(5)", "int" to "NUMBER(10)", "long" to "NUMBER(19)",
      "float" to "BINARY_FLOAT", "double" to "BINARY_DOUBLE", "char" to "CHAR(1)", "string" to "VARCHAR2(100)",
      "bytes" to "RAW(100)", "uuid" to "VARCHAR2(36)", "date" to "DATE", "time" to "TIMESTAMP(6)",
      "timestamp" to "TIMESTAMP(6)", "timetz" to "TIMESTAMP(6) WITH TIME ZONE", "timestamptz" to "TIMESTAMP(6) WITH TIME ZONE",
    ))
  }

  @Test
  fun `an empty string comes back from Oracle as an empty string`() = DriverManager.getConnection(oracle).use {
    val api = DatabaseController.Oracle.encodingApi
    // In Oracle mode the empty string is stored as NULL, which this test relies on.
    it.createStatement().use { statement -> statement.execute("CREATE TABLE empty_string (s VARCHAR2(10))") }
    it.prepareStatement("INSERT INTO empty_string VALUES (?)").use { statement ->
      api.stringEncoder.encode(it, 1, statement, "")
      statement.executeUpdate()
    }
    it.createStatement().use { statement ->
      statement.executeQuery("SELECT s FROM empty_string").use { row ->
        assertTrue(row.next() && api.isNull(1, row))
        // Decodes the column that isNull just reported as NULL. The test expects the Oracle string
        // decoder to turn that NULL into an empty string.
        assertEquals("", api.stringDecoder.decode(it, 1, row))
      }
    }
  }

  /**
   * SQL Server keeps an OffsetTime, as the other offset times, in a DATETIMEOFFSET. H2 knows no
   * DATETIMEOFFSET: its TIMESTAMP WITH TIME ZONE takes that column's place.
   */
  @Test
  fun `every value comes back through the SQL Server encoding API`() = DriverManager.getConnection("jdbc:h2:mem:;MODE=MSSQLServer").use {
    assertRoundTrip(it, DatabaseController.SqlServer.encodingApi, mapOf(
      "boolean" to "BIT", "byte" to "TINYINT", "short" to "SMALLINT", "int" to "INT", "long" to "BIGINT",
      "float" to "REAL", "double" to "FLOAT", "char" to "NCHAR(1)", "string" to "NVARCHAR(100)",
      "bytes" to "VARBINARY(100)", "uuid" to "UNIQUEIDENTIFIER", "date" to "DATE", "time" to "TIME(6)",
      "timestamp" to "DATETIME2(6)", "timetz" to "TIMESTAMP(6) WITH TIME ZONE", "timestamptz" to "TIMESTAMP(6) WITH TIME ZONE",
    ))
  }
}
