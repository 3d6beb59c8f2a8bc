/*
 * Builds one value per supported type and checks that each survives being written through an
 * encoding API's encoder and read back through its decoder. cases pairs every value with the
 * column kind it needs, plus its encoder, decoder and equality check. assertRoundTrip turns the
 * kinds into a table through a per-database type map, inserts all values in one row, reads that
 * row back and drops the table. The table name is fixed, so one call must finish, drop included,
 * before the next starts on the same connection.
 */
package io.oblelor.controller.jdbc

import io.oblelor.controller.JavaSqlEncoding
import io.oblelor.controller.SqlDecoder
import io.oblelor.controller.SqlEncoder

import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Date
import java.util.UUID
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.datetime.toKotlinLocalTime

typealias JdbcEncodingApi = JavaSqlEncoding<Connection, PreparedStatement, ResultSet>

/** One column of a round trip: the kind of its type, the value written, and when a value read back is the same. */
class Case<T>(
  val kind: String, val value: T, val encoder: SqlEncoder<Connection, PreparedStatement, T>,
  val decoder: SqlDecoder<Connection, ResultSet, T>, val same: (T, T) -> Boolean = { a, b -> a == b }
)

/**
 * A leap-day time with 123456 microseconds. A column that keeps fewer fractional digits fails the
 * check unless the caller trims the fraction.
 */
val microseconds: java.time.LocalDateTime = java.time.LocalDateTime.of(2024, 2, 29, 13, 45, 30, 123_456_000)

/**
 * A value of every type that [api] encodes, each in a column of the [kind][Case.kind] it names,
 * the times taken from [dateTime] and, where they have one, at [offset].
 */
fun cases(api: JdbcEncodingApi, dateTime: java.time.LocalDateTime = microseconds, offset: ZoneOffset = ZoneOffset.ofHours(5)): List<Case<*>> = listOf(
  Case("boolean", true, api.booleanEncoder, api.booleanDecoder),
  Case("byte", (-7).toByte(), api.byteEncoder, api.byteDecoder),
  Case("char", 'Z', api.charEncoder, api.charDecoder),
  Case("double", Math.PI, api.doubleEncoder, api.doubleDecoder),
  Case("float", 2.5f, api.floatEncoder, api.floatDecoder),
  Case("int", 42, api.intEncoder, api.intDecoder),
  Case("long", Long.MAX_VALUE, api.longEncoder, api.longDecoder),
  Case("short", (-12345).toShort(), api.shortEncoder, api.shortDecoder),
  Case("string", "Grüße", api.stringEncoder, api.stringDecoder),
  Case("bytes", byteArrayOf(0, 1, -1, 127), api.byteArrayEncoder, api.byteArrayDecoder) { a, b -> a.contentEquals(b) },
  Case("date", dateTime.toLocalDate().toKotlinLocalDate(), api.localDateEncoder, api.localDateDecoder),
  Case("timestamp", dateTime.toKotlinLocalDateTime(), api.localDateTimeEncoder, api.localDateTimeDecoder),
  Case("time", dateTime.toLocalTime().toKotlinLocalTime(), api.localTimeEncoder, api.localTimeDecoder),
  Case("timestamptz", dateTime.toInstant(offset).toKotlinInstant(), api.instantEncoder, api.instantDecoder),
  Case("timestamp", Date(dateTime.toInstant(offset).toEpochMilli()), api.jDateEncoder, api.jDateDecoder),
  Case("date", dateTime.toLocalDate(), api.jLocalDateEncoder, api.jLocalDateDecoder),
  Case("time", dateTime.toLocalTime(), api.jLocalTimeEncoder, api.jLocalTimeDecoder),
  Case("timestamp", dateTime, api.jLocalDateTimeEncoder, api.jLocalDateTimeDecoder),
  Case("timestamptz", dateTime.atZone(offset), api.jZonedDateTimeEncoder, api.jZonedDateTimeDecoder, ZonedDateTime::isEqual),
  Case("timestamptz", dateTime.toInstant(offset), api.jInstantEncoder, api.jInstantDecoder),
  Case("timetz", dateTime.toLocalTime().atOffset(offset), api.jOffsetTimeEncoder, api.jOffsetTimeDecoder) { a, b ->
    a.withOffsetSameInstant(ZoneOffset.UTC) == b.withOffsetSameInstant(ZoneOffset.UTC)
  },
  Case("timestamptz", dateTime.atOffset(offset), api.jOffsetDateTimeEncoder, api.jOffsetDateTimeDecoder, OffsetDateTime::isEqual),
  Case("uuid", UUID.fromString("0f8fad5b-d9cb-469f-a165-70867728950e"), api.jUuidEncoder, api.jUuidDecoder),
)

/**
 * Writes each case, through a parameter, into a column of the type that [types] gives for its
 * kind, reads the row back through [api], and checks every value, isNull on those columns and on
 * one left NULL, and the preview of the int.
 */
fun assertRoundTrip(connection: Connection, api: JdbcEncodingApi, types: Map<String, String>, cases: List<Case<*>> = cases(api)) {
  // Columns are named after their list position, so with the default cases and H2's types the list
  // starts c0 BOOLEAN, c1 TINYINT, c2 CHAR(1). A kind missing from types throws here.
  val columns = cases.indices.joinToString { "c$it ${types.getValue(cases[it].kind)}" }
  // The unset column comes last, at index cases.size + 1, and is never written.
  connection.createStatement().use { it.execute("CREATE TABLE round_trip ($columns, unset ${types.getValue("string")})") }
  // The finally block drops the table even when an assertion fails, so the next call can create it
  // again.
  try {
    connection.prepareStatement("INSERT INTO round_trip (${cases.indices.joinToString { "c$it" }}) VALUES (${cases.joinToString { "?" }})").use { statement ->
      cases.forEachIndexed { index, case -> case.write(connection, index + 1, statement) }
      statement.executeUpdate()
    }
    connection.createStatement().use { statement ->
      statement.executeQuery("SELECT * FROM round_trip").use { row ->
        assertTrue(row.next())
        // SELECT * returns the columns in creation order, so column i + 1 holds case i.
        cases.forEachIndexed { index, case ->
          assertFalse(api.isNull(index + 1, row), case.kind)
          case.assertRead(connection, index + 1, row)
        }
        assertTrue(api.isNull(cases.size + 1, row))
        // Previews the column of the first int case, which holds 42. Callers that filter the cases
        // keep the int one for this check.
        assertEquals("42", api.preview(cases.indexOfFirst { it.kind == "int" } + 1, row))
      }
    }
  } finally {
    connection.createStatement().use { it.execute("DROP TABLE round_trip") }
  }
}

/**
 * A generic extension ties encoder and value to one T, which a Case<*> taken from the list cannot
 * do at the call site.
 */
private fun <T> Case<T>.write(connection: Connection, index: Int, statement: PreparedStatement) =
  encoder.encode(connection, index, statement, value)

private fun <T> Case<T>.assertRead(connection: Connection, index: Int, row: ResultSet) {
  val read = decoder.decode(connection, index, row)
  // same, not equals, decides the match, so arrays and offset times compare by content or by
  // instant.
  assertTrue(same(value, read), "$kind column $index: wrote $value, read $read")
}
