/*
 * Turns date and time values into JDBC parameters and back, either through the JDBC 4.2 java.time
 * objects or, in the legacy object, through java.sql.Date, Time and Timestamp. Each
 * kotlinx.datetime member converts its value and calls the java.time member of the same kind. The
 * Instant and ZonedDateTime members call the OffsetDateTime members. As a result, a subclass only
 * overrides the few java.time members its database handles differently. These calls read the
 * property when encode or decode runs, after a subclass has set its own values, so the subclass
 * versions are the ones used.
 */
package io.oblelor.controller.jdbc

import io.oblelor.controller.JavaTimeEncoding
import io.oblelor.controller.SqlDecoder
import io.oblelor.controller.SqlEncoder

import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.Time
import java.sql.Timestamp
import java.time.OffsetDateTime
import java.time.OffsetTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Date

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toJavaLocalTime
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.datetime.toKotlinLocalTime

/**
 * The JDBC 4.2 java.time mapping: LocalDate, LocalTime, LocalDateTime, OffsetTime and
 * OffsetDateTime go through setObject and getObject. An Instant and a ZonedDateTime go as an
 * OffsetDateTime, a java.util.Date as a Timestamp, and the kotlinx.datetime types through their
 * java.time twins, so a subclass that changes a java.time member changes its twins too.
 */
open class JdbcTimeEncoding: JavaTimeEncoding<Connection, PreparedStatement, ResultSet> {
  /**
   * Converted with toJavaLocalDate and handed to jLocalDateEncoder. An override of that member,
   * such as the legacy DATE setter, therefore also covers this kotlinx value.
   */
  override val localDateEncoder = SqlEncoder<Connection, PreparedStatement, LocalDate> { session, index, statement, value -> jLocalDateEncoder.encode(session, index, statement, value.toJavaLocalDate()) }
  override val localDateTimeEncoder = SqlEncoder<Connection, PreparedStatement, LocalDateTime> { session, index, statement, value -> jLocalDateTimeEncoder.encode(session, index, statement, value.toJavaLocalDateTime()) }
  override val localTimeEncoder = SqlEncoder<Connection, PreparedStatement, LocalTime> { session, index, statement, value -> jLocalTimeEncoder.encode(session, index, statement, value.toJavaLocalTime()) }
  override val instantEncoder = SqlEncoder<Connection, PreparedStatement, Instant> { session, index, statement, value -> jInstantEncoder.encode(session, index, statement, value.toJavaInstant()) }

  /**
   * The mirror of localDateEncoder: the java.time decoder reads the column and toKotlinLocalDate
   * converts the result.
   */
  override val localDateDecoder = SqlDecoder<Connection, ResultSet, LocalDate> { session, index, row -> jLocalDateDecoder.decode(session, index, row).toKotlinLocalDate() }
  override val localDateTimeDecoder = SqlDecoder<Connection, ResultSet, LocalDateTime> { session, index, row -> jLocalDateTimeDecoder.decode(session, index, row).toKotlinLocalDateTime() }
  override val localTimeDecoder = SqlDecoder<Connection, ResultSet, LocalTime> { session, index, row -> jLocalTimeDecoder.decode(session, index, row).toKotlinLocalTime() }
  override val instantDecoder = SqlDecoder<Connection, ResultSet, Instant> { session, index, row -> jInstantDecoder.decode(session, index, row).toKotlinInstant() }

  /**
   * The Date's epoch milliseconds become a Timestamp with the same milliseconds.
   */
  override val jDateEncoder = SqlEncoder<Connection, PreparedStatement, Date> { _, index, statement, value -> statement.setTimestamp(index, Timestamp(value.time)) }
  override val jLocalDateEncoder = SqlEncoder<Connection, PreparedStatement, java.time.LocalDate> { _, index, statement, value -> statement.setObject(index, value) }
  override val jLocalTimeEncoder = SqlEncoder<Connection, PreparedStatement, java.time.LocalTime> { _, index, statement, value -> statement.setObject(index, value) }
  override val jLocalDateTimeEncoder = SqlEncoder<Connection, PreparedStatement, java.time.LocalDateTime> { _, index, statement, value -> statement.setObject(index, value) }
  /**
   * Only the offset in force at that moment is kept. A ZonedDateTime in a named zone comes back
   * from jZonedDateTimeDecoder with a fixed offset as its zone, so it is equal as an instant but
   * not by equals.
   */
  override val jZonedDateTimeEncoder = SqlEncoder<Connection, PreparedStatement, ZonedDateTime> { session, index, statement, value -> jOffsetDateTimeEncoder.encode(session, index, statement, value.toOffsetDateTime()) }
  /**
   * An Instant is given the UTC offset, so 2024-02-29T08:45:30Z is written as the OffsetDateTime
   * 2024-02-29T08:45:30Z.
   */
  override val jInstantEncoder = SqlEncoder<Connection, PreparedStatement, java.time.Instant> { session, index, statement, value -> jOffsetDateTimeEncoder.encode(session, index, statement, value.atOffset(ZoneOffset.UTC)) }
  override val jOffsetTimeEncoder = SqlEncoder<Connection, PreparedStatement, OffsetTime> { _, index, statement, value -> statement.setObject(index, value) }
  override val jOffsetDateTimeEncoder = SqlEncoder<Connection, PreparedStatement, OffsetDateTime> { _, index, statement, value -> statement.setObject(index, value) }

  /**
   * Rebuilds the Date from the Timestamp's epoch milliseconds. A NULL column gives a null
   * Timestamp and a NullPointerException here.
   */
  override val jDateDecoder = SqlDecoder<Connection, ResultSet, Date> { _, index, row -> Date(row.getTimestamp(index).time) }
  override val jLocalDateDecoder = SqlDecoder<Connection, ResultSet, java.time.LocalDate> { _, index, row -> row.getObject(index, java.time.LocalDate::class.java) }
  override val jLocalTimeDecoder = SqlDecoder<Connection, ResultSet, java.time.LocalTime> { _, index, row -> row.getObject(index, java.time.LocalTime::class.java) }
  override val jLocalDateTimeDecoder = SqlDecoder<Connection, ResultSet, java.time.LocalDateTime> { _, index, row -> row.getObject(index, java.time.LocalDateTime::class.java) }
  override val jZonedDateTimeDecoder = SqlDecoder<Connection, ResultSet, ZonedDateTime> { session, index, row -> jOffsetDateTimeDecoder.decode(session, index, row).toZonedDateTime() }
  /**
   * Whatever offset the database hands back, toInstant keeps only the instant, so the value
   * matches the Instant that was written.
   */
  override val jInstantDecoder = SqlDecoder<Connection, ResultSet, java.time.Instant> { session, index, row -> jOffsetDateTimeDecoder.decode(session, index, row).toInstant() }
  override val jOffsetTimeDecoder = SqlDecoder<Connection, ResultSet, OffsetTime> { _, index, row -> row.getObject(index, OffsetTime::class.java) }
  /**
   * getObject with a class asks the driver for a JDBC 4.2 conversion. The offset read back depends
   * on the driver, which is what the subclasses adjust for.
   */
  override val jOffsetDateTimeDecoder = SqlDecoder<Connection, ResultSet, OffsetDateTime> { _, index, row -> row.getObject(index, OffsetDateTime::class.java) }
}

/**
 * The same values through java.sql.Date, Time and Timestamp, for drivers without java.time
 * support. A Time keeps milliseconds, so a LocalTime and an OffsetTime keep no finer fraction; an
 * OffsetTime and an OffsetDateTime, and so an Instant and a ZonedDateTime, come back at UTC.
 */
object JdbcTimeEncodingLegacy: JdbcTimeEncoding() {
  override val jLocalDateEncoder = SqlEncoder<Connection, PreparedStatement, java.time.LocalDate> { _, index, statement, value -> statement.setDate(index, java.sql.Date.valueOf(value)) }
  /**
   * Time.valueOf drops the fraction of a second, so its milliseconds are added back. For example,
   * 13:45:30.123456 is sent as 13:45:30 plus 123 ms, and the 456 microseconds are lost.
   */
  override val jLocalTimeEncoder = SqlEncoder<Connection, PreparedStatement, java.time.LocalTime> { _, index, statement, value -> statement.setTime(index, Time(Time.valueOf(value).time + value.nano / 1_000_000)) }
  override val jLocalDateTimeEncoder = SqlEncoder<Connection, PreparedStatement, java.time.LocalDateTime> { _, index, statement, value -> statement.setTimestamp(index, Timestamp.valueOf(value)) }
  /**
   * The time is put on 1970-01-01 at its own offset and sent as that instant. For example,
   * 13:45:30.123+05:00 becomes 08:45:30.123 UTC, which is 31530123 ms.
   */
  override val jOffsetTimeEncoder = SqlEncoder<Connection, PreparedStatement, OffsetTime> { _, index, statement, value -> statement.setTime(index, Time(value.atDate(java.time.LocalDate.EPOCH).toInstant().toEpochMilli())) }
  override val jOffsetDateTimeEncoder = SqlEncoder<Connection, PreparedStatement, OffsetDateTime> { _, index, statement, value -> statement.setTimestamp(index, Timestamp.from(value.toInstant())) }

  override val jLocalDateDecoder = SqlDecoder<Connection, ResultSet, java.time.LocalDate> { _, index, row -> row.getDate(index).toLocalDate() }
  /**
   * toLocalTime keeps only whole seconds, so the milliseconds are taken from the epoch value.
   * floorMod keeps them positive when that value is negative: -17999500 gives 500, where % would
   * give -500.
   */
  override val jLocalTimeDecoder = SqlDecoder<Connection, ResultSet, java.time.LocalTime> { _, index, row -> row.getTime(index).let { it.toLocalTime().withNano(Math.floorMod(it.time, 1000L).toInt() * 1_000_000) } }
  override val jLocalDateTimeDecoder = SqlDecoder<Connection, ResultSet, java.time.LocalDateTime> { _, index, row -> row.getTimestamp(index).toLocalDateTime() }
  /**
   * The stored milliseconds are read as an instant at UTC, so 31530123 comes back as
   * 08:45:30.123Z. That is the same instant as the OffsetTime written, but not its offset.
   */
  override val jOffsetTimeDecoder = SqlDecoder<Connection, ResultSet, OffsetTime> { _, index, row -> OffsetTime.ofInstant(java.time.Instant.ofEpochMilli(row.getTime(index).time), ZoneOffset.UTC) }
  override val jOffsetDateTimeDecoder = SqlDecoder<Connection, ResultSet, OffsetDateTime> { _, index, row -> row.getTimestamp(index).toInstant().atOffset(ZoneOffset.UTC) }
}
