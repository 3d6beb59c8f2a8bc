/*
 * Builds the Postgres counterpart of the Oracle closure, forwarding the same four encoding
 * interfaces to shared delegates. Primitive, string and byte-array conversions, plus isNull and
 * preview, use the generic JdbcBasicEncoding rather than a database-specific object. Date and time
 * conversions use DatabaseController.Postgres.PostgresTimeEncoding, and UUID conversions use
 * JdbcUuidObjectEncoding. No state lives here apart from the three delegate references, so callers
 * get whatever the delegates return at the moment of each access.
 */
package io.oblelor.controller.jdbc

import io.oblelor.controller.BasicEncoding
import io.oblelor.controller.JavaSqlEncoding
import io.oblelor.controller.JavaTimeEncoding
import io.oblelor.controller.JavaUuidEncoding
import io.oblelor.controller.SqlDecoder
import io.oblelor.controller.SqlEncoder

import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.time.OffsetDateTime
import java.time.OffsetTime
import java.time.ZonedDateTime
import java.util.Date
import java.util.UUID

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * Only code in this module can construct the class. It exposes no members beyond the interface
 * overrides, so it can be passed wherever any one of the four encoding interfaces is expected.
 */
class JdbcControllersPostgresEncodingApiClosure internal constructor(): JavaSqlEncoding<Connection, PreparedStatement, ResultSet>,
  BasicEncoding<Connection, PreparedStatement, ResultSet>,
  JavaTimeEncoding<Connection, PreparedStatement, ResultSet>,
  JavaUuidEncoding<Connection, PreparedStatement, ResultSet>
{
  /**
   * This is the shared basic delegate, not a Postgres-specific one, so changes to
   * JdbcBasicEncoding also affect any other code that forwards to it.
   */
  private val jdbcBasicEncoding = JdbcBasicEncoding

  /**
   * Getters are re-evaluated on each access instead of being copied into fields at construction.
   * The result therefore always reflects the delegate's current property value.
   */
  override val booleanEncoder: SqlEncoder<Connection, PreparedStatement, Boolean> get() = this.jdbcBasicEncoding.booleanEncoder
  override val byteEncoder: SqlEncoder<Connection, PreparedStatement, Byte> get() = this.jdbcBasicEncoding.byteEncoder
  override val charEncoder: SqlEncoder<Connection, PreparedStatement, Char> get() = this.jdbcBasicEncoding.charEncoder
  override val doubleEncoder: SqlEncoder<Connection, PreparedStatement, Double> get() = this.jdbcBasicEncoding.doubleEncoder
  override val floatEncoder: SqlEncoder<Connection, PreparedStatement, Float> get() = this.jdbcBasicEncoding.floatEncoder
  override val intEncoder: SqlEncoder<Connection, PreparedStatement, Int> get() = this.jdbcBasicEncoding.intEncoder
  override val longEncoder: SqlEncoder<Connection, PreparedStatement, Long> get() = this.jdbcBasicEncoding.longEncoder
  override val shortEncoder: SqlEncoder<Connection, PreparedStatement, Short> get() = this.jdbcBasicEncoding.shortEncoder
  override val stringEncoder: SqlEncoder<Connection, PreparedStatement, String> get() = this.jdbcBasicEncoding.stringEncoder
  override val byteArrayEncoder: SqlEncoder<Connection, PreparedStatement, ByteArray> get() = this.jdbcBasicEncoding.byteArrayEncoder
  /**
   * The index and ResultSet reach the delegate untouched, so no offset or null handling is added
   * in this class.
   */
  override fun isNull(index: Int, row: ResultSet): Boolean = this.jdbcBasicEncoding.isNull(index, row)
  /**
   * Delegates the textual view of a column wholesale, using the same arguments as isNull.
   */
  override fun preview(index: Int, row: ResultSet): String = this.jdbcBasicEncoding.preview(index, row)
  /**
   * Decoders pair one-to-one with the encoders above, and each reads from the same
   * JdbcBasicEncoding instance.
   */
  override val booleanDecoder: SqlDecoder<Connection, ResultSet, Boolean> get() = this.jdbcBasicEncoding.booleanDecoder
  override val byteDecoder: SqlDecoder<Connection, ResultSet, Byte> get() = this.jdbcBasicEncoding.byteDecoder
  override val charDecoder: SqlDecoder<Connection, ResultSet, Char> get() = this.jdbcBasicEncoding.charDecoder
  override val doubleDecoder: SqlDecoder<Connection, ResultSet, Double> get() = this.jdbcBasicEncoding.doubleDecoder
  override val floatDecoder: SqlDecoder<Connection, ResultSet, Float> get() = this.jdbcBasicEncoding.floatDecoder
  override val intDecoder: SqlDecoder<Connection, ResultSet, Int> get() = this.jdbcBasicEncoding.intDecoder
  override val longDecoder: SqlDecoder<Connection, ResultSet, Long> get() = this.jdbcBasicEncoding.longDecoder
  override val shortDecoder: SqlDecoder<Connection, ResultSet, Short> get() = this.jdbcBasicEncoding.shortDecoder
  override val stringDecoder: SqlDecoder<Connection, ResultSet, String> get() = this.jdbcBasicEncoding.stringDecoder
  override val byteArrayDecoder: SqlDecoder<Connection, ResultSet, ByteArray> get() = this.jdbcBasicEncoding.byteArrayDecoder

  /**
   * Time handling is Postgres-specific even though basic handling is generic. This split lets date
   * and time behaviour diverge from Oracle without touching the primitive conversions.
   */
  private val postgresTimeEncoding = DatabaseController.Postgres.PostgresTimeEncoding
  /**
   * These first pairs cover the kotlinx.datetime types. Their java.time namesakes appear later
   * under j-prefixed names, written with qualified types.
   */
  override val localDateEncoder: SqlEncoder<Connection, PreparedStatement, LocalDate> get() = this.postgresTimeEncoding.localDateEncoder
  override val localDateTimeEncoder: SqlEncoder<Connection, PreparedStatement, LocalDateTime> get() = this.postgresTimeEncoding.localDateTimeEncoder
  override val localTimeEncoder: SqlEncoder<Connection, PreparedStatement, LocalTime> get() = this.postgresTimeEncoding.localTimeEncoder
  override val instantEncoder: SqlEncoder<Connection, PreparedStatement, Instant> get() = this.postgresTimeEncoding.instantEncoder
  override val localDateDecoder: SqlDecoder<Connection, ResultSet, LocalDate> get() = this.postgresTimeEncoding.localDateDecoder
  override val localDateTimeDecoder: SqlDecoder<Connection, ResultSet, LocalDateTime> get() = this.postgresTimeEncoding.localDateTimeDecoder
  override val localTimeDecoder: SqlDecoder<Connection, ResultSet, LocalTime> get() = this.postgresTimeEncoding.localTimeDecoder
  override val instantDecoder: SqlDecoder<Connection, ResultSet, Instant> get() = this.postgresTimeEncoding.instantDecoder
  /**
   * The java.util.Date and java.time members follow. Zoned, offset and instant variants are kept
   * separate, so each can be converted differently by the delegate.
   */
  override val jDateEncoder: SqlEncoder<Connection, PreparedStatement, Date> get() = this.postgresTimeEncoding.jDateEncoder
  override val jLocalDateEncoder: SqlEncoder<Connection, PreparedStatement, java.time.LocalDate> get() = this.postgresTimeEncoding.jLocalDateEncoder
  override val jLocalTimeEncoder: SqlEncoder<Connection, PreparedStatement, java.time.LocalTime> get() = this.postgresTimeEncoding.jLocalTimeEncoder
  override val jLocalDateTimeEncoder: SqlEncoder<Connection, PreparedStatement, java.time.LocalDateTime> get() = this.postgresTimeEncoding.jLocalDateTimeEncoder
  override val jZonedDateTimeEncoder: SqlEncoder<Connection, PreparedStatement, ZonedDateTime> get() = this.postgresTimeEncoding.jZonedDateTimeEncoder
  override val jInstantEncoder: SqlEncoder<Connection, PreparedStatement, java.time.Instant> get() = this.postgresTimeEncoding.jInstantEncoder
  override val jOffsetTimeEncoder: SqlEncoder<Connection, PreparedStatement, OffsetTime> get() = this.postgresTimeEncoding.jOffsetTimeEncoder
  override val jOffsetDateTimeEncoder: SqlEncoder<Connection, PreparedStatement, OffsetDateTime> get() = this.postgresTimeEncoding.jOffsetDateTimeEncoder
  override val jDateDecoder: SqlDecoder<Connection, ResultSet, Date> get() = this.postgresTimeEncoding.jDateDecoder
  override val jLocalDateDecoder: SqlDecoder<Connection, ResultSet, java.time.LocalDate> get() = this.postgresTimeEncoding.jLocalDateDecoder
  override val jLocalTimeDecoder: SqlDecoder<Connection, ResultSet, java.time.LocalTime> get() = this.postgresTimeEncoding.jLocalTimeDecoder
  override val jLocalDateTimeDecoder: SqlDecoder<Connection, ResultSet, java.time.LocalDateTime> get() = this.postgresTimeEncoding.jLocalDateTimeDecoder
  override val jZonedDateTimeDecoder: SqlDecoder<Connection, ResultSet, ZonedDateTime> get() = this.postgresTimeEncoding.jZonedDateTimeDecoder
  override val jInstantDecoder: SqlDecoder<Connection, ResultSet, java.time.Instant> get() = this.postgresTimeEncoding.jInstantDecoder
  override val jOffsetTimeDecoder: SqlDecoder<Connection, ResultSet, OffsetTime> get() = this.postgresTimeEncoding.jOffsetTimeDecoder
  /**
   * This is the last time member; every time-related override in this class goes through
   * postgresTimeEncoding.
   */
  override val jOffsetDateTimeDecoder: SqlDecoder<Connection, ResultSet, OffsetDateTime> get() = this.postgresTimeEncoding.jOffsetDateTimeDecoder

  /**
   * JdbcUuidObjectEncoding is used here, whereas the Oracle closure uses JdbcUuidStringEncoding.
   * This is the only UUID difference between the two classes.
   */
  private val jdbcUuidObjectEncoding = JdbcUuidObjectEncoding
  /**
   * The encoder and decoder both come from this single delegate, so UUID writes and reads stay
   * consistent with each other.
   */
  override val jUuidEncoder: SqlEncoder<Connection, PreparedStatement, UUID> get() = this.jdbcUuidObjectEncoding.jUuidEncoder
  override val jUuidDecoder: SqlDecoder<Connection, ResultSet, UUID> get() = this.jdbcUuidObjectEncoding.jUuidDecoder
}
