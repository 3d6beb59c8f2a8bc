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

class DatabaseControllerPostgresEncodingApiClosure internal constructor():
  JavaSqlEncoding<Connection, PreparedStatement, ResultSet>
  , BasicEncoding<Connection, PreparedStatement, ResultSet>
  , JavaTimeEncoding<Connection, PreparedStatement, ResultSet>
  , JavaUuidEncoding<Connection, PreparedStatement, ResultSet>
{
  private val basicEncoding = JdbcBasicEncoding

  private val timeEncoding = DatabaseController.Postgres.PostgresTimeEncoding

  private val uuidEncoding = JdbcUuidObjectEncoding

  override val booleanEncoder: SqlEncoder<Connection, PreparedStatement, Boolean> get() = basicEncoding.booleanEncoder as SqlEncoder<Connection, PreparedStatement, Boolean>
  override val byteEncoder: SqlEncoder<Connection, PreparedStatement, Byte> get() = basicEncoding.byteEncoder as SqlEncoder<Connection, PreparedStatement, Byte>
  override val charEncoder: SqlEncoder<Connection, PreparedStatement, Char> get() = basicEncoding.charEncoder as SqlEncoder<Connection, PreparedStatement, Char>
  override val doubleEncoder: SqlEncoder<Connection, PreparedStatement, Double> get() = basicEncoding.doubleEncoder as SqlEncoder<Connection, PreparedStatement, Double>
  override val floatEncoder: SqlEncoder<Connection, PreparedStatement, Float> get() = basicEncoding.floatEncoder as SqlEncoder<Connection, PreparedStatement, Float>
  override val intEncoder: SqlEncoder<Connection, PreparedStatement, Int> get() = basicEncoding.intEncoder as SqlEncoder<Connection, PreparedStatement, Int>
  override val longEncoder: SqlEncoder<Connection, PreparedStatement, Long> get() = basicEncoding.longEncoder as SqlEncoder<Connection, PreparedStatement, Long>
  override val shortEncoder: SqlEncoder<Connection, PreparedStatement, Short> get() = basicEncoding.shortEncoder as SqlEncoder<Connection, PreparedStatement, Short>
  override val stringEncoder: SqlEncoder<Connection, PreparedStatement, String> get() = basicEncoding.stringEncoder as SqlEncoder<Connection, PreparedStatement, String>
  override val byteArrayEncoder: SqlEncoder<Connection, PreparedStatement, ByteArray> get() = basicEncoding.byteArrayEncoder as SqlEncoder<Connection, PreparedStatement, ByteArray>
  override fun isNull(index: Int, row: ResultSet): Boolean = basicEncoding.isNull(index, row)
  override fun preview(index: Int, row: ResultSet): String = basicEncoding.preview(index, row)
  override val booleanDecoder: SqlDecoder<Connection, ResultSet, Boolean> get() = basicEncoding.booleanDecoder as SqlDecoder<Connection, ResultSet, Boolean>
  override val byteDecoder: SqlDecoder<Connection, ResultSet, Byte> get() = basicEncoding.byteDecoder as SqlDecoder<Connection, ResultSet, Byte>
  override val charDecoder: SqlDecoder<Connection, ResultSet, Char> get() = basicEncoding.charDecoder as SqlDecoder<Connection, ResultSet, Char>
  override val doubleDecoder: SqlDecoder<Connection, ResultSet, Double> get() = basicEncoding.doubleDecoder as SqlDecoder<Connection, ResultSet, Double>
  override val floatDecoder: SqlDecoder<Connection, ResultSet, Float> get() = basicEncoding.floatDecoder as SqlDecoder<Connection, ResultSet, Float>
  override val intDecoder: SqlDecoder<Connection, ResultSet, Int> get() = basicEncoding.intDecoder as SqlDecoder<Connection, ResultSet, Int>
  override val longDecoder: SqlDecoder<Connection, ResultSet, Long> get() = basicEncoding.longDecoder as SqlDecoder<Connection, ResultSet, Long>
  override val shortDecoder: SqlDecoder<Connection, ResultSet, Short> get() = basicEncoding.shortDecoder as SqlDecoder<Connection, ResultSet, Short>
  override val stringDecoder: SqlDecoder<Connection, ResultSet, String> get() = basicEncoding.stringDecoder as SqlDecoder<Connection, ResultSet, String>
  override val byteArrayDecoder: SqlDecoder<Connection, ResultSet, ByteArray> get() = basicEncoding.byteArrayDecoder as SqlDecoder<Connection, ResultSet, ByteArray>


  override val localDateEncoder: SqlEncoder<Connection, PreparedStatement, LocalDate> get() = timeEncoding.localDateEncoder as SqlEncoder<Connection, PreparedStatement, LocalDate>
  override val localDateTimeEncoder: SqlEncoder<Connection, PreparedStatement, LocalDateTime> get() = timeEncoding.localDateTimeEncoder as SqlEncoder<Connection, PreparedStatement, LocalDateTime>
  override val localTimeEncoder: SqlEncoder<Connection, PreparedStatement, LocalTime> get() = timeEncoding.localTimeEncoder as SqlEncoder<Connection, PreparedStatement, LocalTime>
  override val instantEncoder: SqlEncoder<Connection, PreparedStatement, Instant> get() = timeEncoding.instantEncoder as SqlEncoder<Connection, PreparedStatement, Instant>
  override val localDateDecoder: SqlDecoder<Connection, ResultSet, LocalDate> get() = timeEncoding.localDateDecoder as SqlDecoder<Connection, ResultSet, LocalDate>
  override val localDateTimeDecoder: SqlDecoder<Connection, ResultSet, LocalDateTime> get() = timeEncoding.localDateTimeDecoder as SqlDecoder<Connection, ResultSet, LocalDateTime>
  override val localTimeDecoder: SqlDecoder<Connection, ResultSet, LocalTime> get() = timeEncoding.localTimeDecoder as SqlDecoder<Connection, ResultSet, LocalTime>
  override val instantDecoder: SqlDecoder<Connection, ResultSet, Instant> get() = timeEncoding.instantDecoder as SqlDecoder<Connection, ResultSet, Instant>

  override val jDateEncoder: SqlEncoder<Connection, PreparedStatement, Date> get() = timeEncoding.jDateEncoder as SqlEncoder<Connection, PreparedStatement, Date>
  override val jLocalDateEncoder: SqlEncoder<Connection, PreparedStatement, java.time.LocalDate> get() = timeEncoding.jLocalDateEncoder as SqlEncoder<Connection, PreparedStatement, java.time.LocalDate>
  override val jLocalTimeEncoder: SqlEncoder<Connection, PreparedStatement, java.time.LocalTime> get() = timeEncoding.jLocalTimeEncoder as SqlEncoder<Connection, PreparedStatement, java.time.LocalTime>
  override val jLocalDateTimeEncoder: SqlEncoder<Connection, PreparedStatement, java.time.LocalDateTime> get() = timeEncoding.jLocalDateTimeEncoder as SqlEncoder<Connection, PreparedStatement, java.time.LocalDateTime>
  override val jZonedDateTimeEncoder: SqlEncoder<Connection, PreparedStatement, ZonedDateTime> get() = timeEncoding.jZonedDateTimeEncoder as SqlEncoder<Connection, PreparedStatement, ZonedDateTime>
  override val jInstantEncoder: SqlEncoder<Connection, PreparedStatement, java.time.Instant> get() = timeEncoding.jInstantEncoder as SqlEncoder<Connection, PreparedStatement, java.time.Instant>
  override val jOffsetTimeEncoder: SqlEncoder<Connection, PreparedStatement, OffsetTime> get() = timeEncoding.jOffsetTimeEncoder as SqlEncoder<Connection, PreparedStatement, OffsetTime>
  override val jOffsetDateTimeEncoder: SqlEncoder<Connection, PreparedStatement, OffsetDateTime> get() = timeEncoding.jOffsetDateTimeEncoder as SqlEncoder<Connection, PreparedStatement, OffsetDateTime>
  override val jDateDecoder: SqlDecoder<Connection, ResultSet, Date> get() = timeEncoding.jDateDecoder as SqlDecoder<Connection, ResultSet, Date>
  override val jLocalDateDecoder: SqlDecoder<Connection, ResultSet, java.time.LocalDate> get() = timeEncoding.jLocalDateDecoder as SqlDecoder<Connection, ResultSet, java.time.LocalDate>
  override val jLocalTimeDecoder: SqlDecoder<Connection, ResultSet, java.time.LocalTime> get() = timeEncoding.jLocalTimeDecoder as SqlDecoder<Connection, ResultSet, java.time.LocalTime>
  override val jLocalDateTimeDecoder: SqlDecoder<Connection, ResultSet, java.time.LocalDateTime> get() = timeEncoding.jLocalDateTimeDecoder as SqlDecoder<Connection, ResultSet, java.time.LocalDateTime>
  override val jZonedDateTimeDecoder: SqlDecoder<Connection, ResultSet, ZonedDateTime> get() = timeEncoding.jZonedDateTimeDecoder as SqlDecoder<Connection, ResultSet, ZonedDateTime>
  override val jInstantDecoder: SqlDecoder<Connection, ResultSet, java.time.Instant> get() = timeEncoding.jInstantDecoder as SqlDecoder<Connection, ResultSet, java.time.Instant>
  override val jOffsetTimeDecoder: SqlDecoder<Connection, ResultSet, OffsetTime> get() = timeEncoding.jOffsetTimeDecoder as SqlDecoder<Connection, ResultSet, OffsetTime>
  override val jOffsetDateTimeDecoder: SqlDecoder<Connection, ResultSet, OffsetDateTime> get() = timeEncoding.jOffsetDateTimeDecoder as SqlDecoder<Connection, ResultSet, OffsetDateTime>

  override val jUuidEncoder: SqlEncoder<Connection, PreparedStatement, UUID> get() = uuidEncoding.jUuidEncoder
  override val jUuidDecoder: SqlDecoder<Connection, ResultSet, UUID> get() = uuidEncoding.jUuidDecoder

}
