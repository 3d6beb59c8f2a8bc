/*
 * Bundles the four JDBC encoding interfaces into one object for Postgres by forwarding each getter
 * and method to one of three held delegates. JdbcBasicEncoding covers scalars, strings, byte
 * arrays, null checks and previews. The Postgres time encoding covers every date and time type,
 * and JdbcUuidObjectEncoding covers UUIDs. No state is kept of its own, so the order and number of
 * calls do not matter. Unlike the Oracle closure, no getter here casts, so the compiler checks
 * that each delegate's codecs have exactly the types the interfaces require.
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
 * Only code in the same module can construct it. It takes no arguments, so every instance is wired
 * from the same three expressions.
 */
class DatabaseControllerPostgresEncodingApiClosure internal constructor():
  JavaSqlEncoding<Connection, PreparedStatement, ResultSet>
  , BasicEncoding<Connection, PreparedStatement, ResultSet>
  , JavaTimeEncoding<Connection, PreparedStatement, ResultSet>
  , JavaUuidEncoding<Connection, PreparedStatement, ResultSet>
{
  /**
   * The basic codecs come from the shared JDBC basic encoding, whereas the Oracle closure takes
   * them from an Oracle-specific source.
   */
  private val basicEncoding = JdbcBasicEncoding

  /**
   * Only the time codecs are taken from a Postgres-specific source. Every kotlinx.datetime,
   * java.time and java.util.Date codec below reads from it.
   */
  private val timeEncoding = DatabaseController.Postgres.PostgresTimeEncoding

  /**
   * Object-based UUID encoding, where the Oracle closure uses JdbcUuidStringEncoding instead.
   */
  private val uuidEncoding = JdbcUuidObjectEncoding

  /**
   * Getters run on each access and return the delegate's current property value with no caching.
   * Because there is no cast, a type change in the delegate shows up here as a compile error
   * rather than as a failure at run time.
   */
  override val booleanEncoder: SqlEncoder<Connection, PreparedStatement, Boolean> get() = basicEncoding.booleanEncoder
  override val byteEncoder: SqlEncoder<Connection, PreparedStatement, Byte> get() = basicEncoding.byteEncoder
  override val charEncoder: SqlEncoder<Connection, PreparedStatement, Char> get() = basicEncoding.charEncoder
  override val doubleEncoder: SqlEncoder<Connection, PreparedStatement, Double> get() = basicEncoding.doubleEncoder
  override val floatEncoder: SqlEncoder<Connection, PreparedStatement, Float> get() = basicEncoding.floatEncoder
  override val intEncoder: SqlEncoder<Connection, PreparedStatement, Int> get() = basicEncoding.intEncoder
  override val longEncoder: SqlEncoder<Connection, PreparedStatement, Long> get() = basicEncoding.longEncoder
  override val shortEncoder: SqlEncoder<Connection, PreparedStatement, Short> get() = basicEncoding.shortEncoder
  override val stringEncoder: SqlEncoder<Connection, PreparedStatement, String> get() = basicEncoding.stringEncoder
  override val byteArrayEncoder: SqlEncoder<Connection, PreparedStatement, ByteArray> get() = basicEncoding.byteArrayEncoder
  /**
   * The index and row pass through unchanged, so null detection and preview text follow the basic
   * delegate exactly.
   */
  override fun isNull(index: Int, row: ResultSet): Boolean = basicEncoding.isNull(index, row)
  override fun preview(index: Int, row: ResultSet): String = basicEncoding.preview(index, row)
  override val booleanDecoder: SqlDecoder<Connection, ResultSet, Boolean> get() = basicEncoding.booleanDecoder
  override val byteDecoder: SqlDecoder<Connection, ResultSet, Byte> get() = basicEncoding.byteDecoder
  override val charDecoder: SqlDecoder<Connection, ResultSet, Char> get() = basicEncoding.charDecoder
  override val doubleDecoder: SqlDecoder<Connection, ResultSet, Double> get() = basicEncoding.doubleDecoder
  override val floatDecoder: SqlDecoder<Connection, ResultSet, Float> get() = basicEncoding.floatDecoder
  override val intDecoder: SqlDecoder<Connection, ResultSet, Int> get() = basicEncoding.intDecoder
  override val longDecoder: SqlDecoder<Connection, ResultSet, Long> get() = basicEncoding.longDecoder
  override val shortDecoder: SqlDecoder<Connection, ResultSet, Short> get() = basicEncoding.shortDecoder
  override val stringDecoder: SqlDecoder<Connection, ResultSet, String> get() = basicEncoding.stringDecoder
  override val byteArrayDecoder: SqlDecoder<Connection, ResultSet, ByteArray> get() = basicEncoding.byteArrayDecoder


  /**
   * The kotlinx.datetime codecs come first, then the java.time and java.util.Date ones, all read
   * from the time delegate.
   */
  override val localDateEncoder: SqlEncoder<Connection, PreparedStatement, LocalDate> get() = timeEncoding.localDateEncoder
  override val localDateTimeEncoder: SqlEncoder<Connection, PreparedStatement, LocalDateTime> get() = timeEncoding.localDateTimeEncoder
  override val localTimeEncoder: SqlEncoder<Connection, PreparedStatement, LocalTime> get() = timeEncoding.localTimeEncoder
  override val instantEncoder: SqlEncoder<Connection, PreparedStatement, Instant> get() = timeEncoding.instantEncoder
  override val localDateDecoder: SqlDecoder<Connection, ResultSet, LocalDate> get() = timeEncoding.localDateDecoder
  override val localDateTimeDecoder: SqlDecoder<Connection, ResultSet, LocalDateTime> get() = timeEncoding.localDateTimeDecoder
  override val localTimeDecoder: SqlDecoder<Connection, ResultSet, LocalTime> get() = timeEncoding.localTimeDecoder
  override val instantDecoder: SqlDecoder<Connection, ResultSet, Instant> get() = timeEncoding.instantDecoder

  override val jDateEncoder: SqlEncoder<Connection, PreparedStatement, Date> get() = timeEncoding.jDateEncoder
  override val jLocalDateEncoder: SqlEncoder<Connection, PreparedStatement, java.time.LocalDate> get() = timeEncoding.jLocalDateEncoder
  override val jLocalTimeEncoder: SqlEncoder<Connection, PreparedStatement, java.time.LocalTime> get() = timeEncoding.jLocalTimeEncoder
  override val jLocalDateTimeEncoder: SqlEncoder<Connection, PreparedStatement, java.time.LocalDateTime> get() = timeEncoding.jLocalDateTimeEncoder
  override val jZonedDateTimeEncoder: SqlEncoder<Connection, PreparedStatement, ZonedDateTime> get() = timeEncoding.jZonedDateTimeEncoder
  override val jInstantEncoder: SqlEncoder<Connection, PreparedStatement, java.time.Instant> get() = timeEncoding.jInstantEncoder
  override val jOffsetTimeEncoder: SqlEncoder<Connection, PreparedStatement, OffsetTime> get() = timeEncoding.jOffsetTimeEncoder
  override val jOffsetDateTimeEncoder: SqlEncoder<Connection, PreparedStatement, OffsetDateTime> get() = timeEncoding.jOffsetDateTimeEncoder
  override val jDateDecoder: SqlDecoder<Connection, ResultSet, Date> get() = timeEncoding.jDateDecoder
  override val jLocalDateDecoder: SqlDecoder<Connection, ResultSet, java.time.LocalDate> get() = timeEncoding.jLocalDateDecoder
  override val jLocalTimeDecoder: SqlDecoder<Connection, ResultSet, java.time.LocalTime> get() = timeEncoding.jLocalTimeDecoder
  override val jLocalDateTimeDecoder: SqlDecoder<Connection, ResultSet, java.time.LocalDateTime> get() = timeEncoding.jLocalDateTimeDecoder
  override val jZonedDateTimeDecoder: SqlDecoder<Connection, ResultSet, ZonedDateTime> get() = timeEncoding.jZonedDateTimeDecoder
  override val jInstantDecoder: SqlDecoder<Connection, ResultSet, java.time.Instant> get() = timeEncoding.jInstantDecoder
  override val jOffsetTimeDecoder: SqlDecoder<Connection, ResultSet, OffsetTime> get() = timeEncoding.jOffsetTimeDecoder
  override val jOffsetDateTimeDecoder: SqlDecoder<Connection, ResultSet, OffsetDateTime> get() = timeEncoding.jOffsetDateTimeDecoder

  /**
   * The UUID pair is the only part served by the UUID delegate, and like the others it is read
   * again on every access.
   */
  override val jUuidEncoder: SqlEncoder<Connection, PreparedStatement, UUID> get() = uuidEncoding.jUuidEncoder
  override val jUuidDecoder: SqlDecoder<Connection, ResultSet, UUID> get() = uuidEncoding.jUuidDecoder

}
