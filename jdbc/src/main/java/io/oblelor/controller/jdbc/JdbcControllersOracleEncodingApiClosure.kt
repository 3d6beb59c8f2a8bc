/*
 * Gathers the encoders and decoders that a JDBC-backed controller needs for Oracle into one
 * object, by forwarding every member of four encoding interfaces to three shared delegates.
 * Primitive, string and byte-array conversions, plus the row helpers isNull and preview, go to
 * DatabaseController.Oracle.JdbcEncodingOracle. The kotlinx.datetime, java.util.Date and java.time
 * conversions go to DatabaseController.Oracle.OracleTimeEncoding, and UUID conversions go to
 * JdbcUuidStringEncoding. The class keeps no state beyond references to those delegates, so a
 * change in how a type is converted belongs in the delegate, not here.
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
 * The internal constructor limits creation to this module. Every instance forwards to the same
 * delegate objects, so two instances behave identically.
 */
class JdbcControllersOracleEncodingApiClosure internal constructor(): JavaSqlEncoding<Connection, PreparedStatement, ResultSet>,
  BasicEncoding<Connection, PreparedStatement, ResultSet>,
  JavaTimeEncoding<Connection, PreparedStatement, ResultSet>,
  JavaUuidEncoding<Connection, PreparedStatement, ResultSet>
{
  /**
   * This reference is captured when the instance is constructed. All basic overrides below read
   * through it, so pointing it elsewhere changes every primitive, string and byte-array conversion
   * at once.
   */
  private val jdbcEncodingOracle = DatabaseController.Oracle.JdbcEncodingOracle

  /**
   * Each override has a custom getter and no backing field, so the delegate's property is read
   * again on every access. Encoders take PreparedStatement as their statement type.
   */
  override val booleanEncoder: SqlEncoder<Connection, PreparedStatement, Boolean> get() = this.jdbcEncodingOracle.booleanEncoder
  override val byteEncoder: SqlEncoder<Connection, PreparedStatement, Byte> get() = this.jdbcEncodingOracle.byteEncoder
  override val charEncoder: SqlEncoder<Connection, PreparedStatement, Char> get() = this.jdbcEncodingOracle.charEncoder
  override val doubleEncoder: SqlEncoder<Connection, PreparedStatement, Double> get() = this.jdbcEncodingOracle.doubleEncoder
  override val floatEncoder: SqlEncoder<Connection, PreparedStatement, Float> get() = this.jdbcEncodingOracle.floatEncoder
  override val intEncoder: SqlEncoder<Connection, PreparedStatement, Int> get() = this.jdbcEncodingOracle.intEncoder
  override val longEncoder: SqlEncoder<Connection, PreparedStatement, Long> get() = this.jdbcEncodingOracle.longEncoder
  override val shortEncoder: SqlEncoder<Connection, PreparedStatement, Short> get() = this.jdbcEncodingOracle.shortEncoder
  override val stringEncoder: SqlEncoder<Connection, PreparedStatement, String> get() = this.jdbcEncodingOracle.stringEncoder
  override val byteArrayEncoder: SqlEncoder<Connection, PreparedStatement, ByteArray> get() = this.jdbcEncodingOracle.byteArrayEncoder
  /**
   * Passes the column index and row through unchanged, so the delegate decides how the index is
   * interpreted and what it reports as null.
   */
  override fun isNull(index: Int, row: ResultSet): Boolean = this.jdbcEncodingOracle.isNull(index, row)
  /**
   * Returns the delegate's string for the same column and row, with no formatting added here.
   */
  override fun preview(index: Int, row: ResultSet): String = this.jdbcEncodingOracle.preview(index, row)
  /**
   * Decoders mirror the encoders type for type and take ResultSet as their row type. Each decoder
   * comes from the same Oracle delegate as the matching encoder.
   */
  override val booleanDecoder: SqlDecoder<Connection, ResultSet, Boolean> get() = this.jdbcEncodingOracle.booleanDecoder
  override val byteDecoder: SqlDecoder<Connection, ResultSet, Byte> get() = this.jdbcEncodingOracle.byteDecoder
  override val charDecoder: SqlDecoder<Connection, ResultSet, Char> get() = this.jdbcEncodingOracle.charDecoder
  override val doubleDecoder: SqlDecoder<Connection, ResultSet, Double> get() = this.jdbcEncodingOracle.doubleDecoder
  override val floatDecoder: SqlDecoder<Connection, ResultSet, Float> get() = this.jdbcEncodingOracle.floatDecoder
  override val intDecoder: SqlDecoder<Connection, ResultSet, Int> get() = this.jdbcEncodingOracle.intDecoder
  override val longDecoder: SqlDecoder<Connection, ResultSet, Long> get() = this.jdbcEncodingOracle.longDecoder
  override val shortDecoder: SqlDecoder<Connection, ResultSet, Short> get() = this.jdbcEncodingOracle.shortDecoder
  override val stringDecoder: SqlDecoder<Connection, ResultSet, String> get() = this.jdbcEncodingOracle.stringDecoder
  override val byteArrayDecoder: SqlDecoder<Connection, ResultSet, ByteArray> get() = this.jdbcEncodingOracle.byteArrayDecoder

  /**
   * Date and time conversions come from a separate Oracle-specific delegate. This lets them differ
   * from the Postgres closure while filling the same interface members.
   */
  private val oracleTimeEncoding = DatabaseController.Oracle.OracleTimeEncoding
  /**
   * The first four encoder/decoder pairs use the kotlinx.datetime types imported at the top.
   * LocalDate, LocalDateTime, LocalTime and Instant here are not the java.time classes.
   */
  override val localDateEncoder: SqlEncoder<Connection, PreparedStatement, LocalDate> get() = this.oracleTimeEncoding.localDateEncoder
  override val localDateTimeEncoder: SqlEncoder<Connection, PreparedStatement, LocalDateTime> get() = this.oracleTimeEncoding.localDateTimeEncoder
  override val localTimeEncoder: SqlEncoder<Connection, PreparedStatement, LocalTime> get() = this.oracleTimeEncoding.localTimeEncoder
  override val instantEncoder: SqlEncoder<Connection, PreparedStatement, Instant> get() = this.oracleTimeEncoding.instantEncoder
  override val localDateDecoder: SqlDecoder<Connection, ResultSet, LocalDate> get() = this.oracleTimeEncoding.localDateDecoder
  override val localDateTimeDecoder: SqlDecoder<Connection, ResultSet, LocalDateTime> get() = this.oracleTimeEncoding.localDateTimeDecoder
  override val localTimeDecoder: SqlDecoder<Connection, ResultSet, LocalTime> get() = this.oracleTimeEncoding.localTimeDecoder
  override val instantDecoder: SqlDecoder<Connection, ResultSet, Instant> get() = this.oracleTimeEncoding.instantDecoder
  /**
   * From here on, the j-prefixed members handle java.util.Date and java.time types. Some of those
   * types are written fully qualified because their simple names would clash with the
   * kotlinx.datetime imports.
   */
  override val jDateEncoder: SqlEncoder<Connection, PreparedStatement, Date> get() = this.oracleTimeEncoding.jDateEncoder
  override val jLocalDateEncoder: SqlEncoder<Connection, PreparedStatement, java.time.LocalDate> get() = this.oracleTimeEncoding.jLocalDateEncoder
  override val jLocalTimeEncoder: SqlEncoder<Connection, PreparedStatement, java.time.LocalTime> get() = this.oracleTimeEncoding.jLocalTimeEncoder
  override val jLocalDateTimeEncoder: SqlEncoder<Connection, PreparedStatement, java.time.LocalDateTime> get() = this.oracleTimeEncoding.jLocalDateTimeEncoder
  override val jZonedDateTimeEncoder: SqlEncoder<Connection, PreparedStatement, ZonedDateTime> get() = this.oracleTimeEncoding.jZonedDateTimeEncoder
  override val jInstantEncoder: SqlEncoder<Connection, PreparedStatement, java.time.Instant> get() = this.oracleTimeEncoding.jInstantEncoder
  override val jOffsetTimeEncoder: SqlEncoder<Connection, PreparedStatement, OffsetTime> get() = this.oracleTimeEncoding.jOffsetTimeEncoder
  override val jOffsetDateTimeEncoder: SqlEncoder<Connection, PreparedStatement, OffsetDateTime> get() = this.oracleTimeEncoding.jOffsetDateTimeEncoder
  override val jDateDecoder: SqlDecoder<Connection, ResultSet, Date> get() = this.oracleTimeEncoding.jDateDecoder
  override val jLocalDateDecoder: SqlDecoder<Connection, ResultSet, java.time.LocalDate> get() = this.oracleTimeEncoding.jLocalDateDecoder
  override val jLocalTimeDecoder: SqlDecoder<Connection, ResultSet, java.time.LocalTime> get() = this.oracleTimeEncoding.jLocalTimeDecoder
  override val jLocalDateTimeDecoder: SqlDecoder<Connection, ResultSet, java.time.LocalDateTime> get() = this.oracleTimeEncoding.jLocalDateTimeDecoder
  override val jZonedDateTimeDecoder: SqlDecoder<Connection, ResultSet, ZonedDateTime> get() = this.oracleTimeEncoding.jZonedDateTimeDecoder
  override val jInstantDecoder: SqlDecoder<Connection, ResultSet, java.time.Instant> get() = this.oracleTimeEncoding.jInstantDecoder
  override val jOffsetTimeDecoder: SqlDecoder<Connection, ResultSet, OffsetTime> get() = this.oracleTimeEncoding.jOffsetTimeDecoder
  override val jOffsetDateTimeDecoder: SqlDecoder<Connection, ResultSet, OffsetDateTime> get() = this.oracleTimeEncoding.jOffsetDateTimeDecoder

  /**
   * UUIDs go to JdbcUuidStringEncoding rather than to an Oracle-specific object. The Postgres
   * closure uses JdbcUuidObjectEncoding for the same two members instead.
   */
  private val jdbcUuidStringEncoding = JdbcUuidStringEncoding
  /**
   * The encoder and decoder are read from the same delegate, which keeps the UUID write path and
   * read path paired.
   */
  override val jUuidEncoder: SqlEncoder<Connection, PreparedStatement, UUID> get() = this.jdbcUuidStringEncoding.jUuidEncoder
  override val jUuidDecoder: SqlDecoder<Connection, ResultSet, UUID> get() = this.jdbcUuidStringEncoding.jUuidDecoder
}
