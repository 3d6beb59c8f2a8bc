package io.oblelor.controller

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
 * Writes a [T] into a statement at a JDBC parameter index, counted from 1.
 */
fun interface SqlEncoder<Session, Stmt, T> {
  fun encode(session: Session, index: Int, statement: Stmt, value: T)
}

/**
 * Reads a [T] from a row at a column index, counted from 1. The column must not be NULL: check it
 * with isNull first.
 */
fun interface SqlDecoder<Session, Row, T> {
  fun decode(session: Session, index: Int, row: Row): T
}

/**
 * Encoders and decoders of the basic Kotlin values, with the null check and the preview of a
 * column, which hold for every column type.
 */
interface BasicEncoding<Session, Stmt, Row> {
  val booleanEncoder: SqlEncoder<Session, Stmt, Boolean>
  val byteEncoder: SqlEncoder<Session, Stmt, Byte>
  val charEncoder: SqlEncoder<Session, Stmt, Char>
  val doubleEncoder: SqlEncoder<Session, Stmt, Double>
  val floatEncoder: SqlEncoder<Session, Stmt, Float>
  val intEncoder: SqlEncoder<Session, Stmt, Int>
  val longEncoder: SqlEncoder<Session, Stmt, Long>
  val shortEncoder: SqlEncoder<Session, Stmt, Short>
  val stringEncoder: SqlEncoder<Session, Stmt, String>
  val byteArrayEncoder: SqlEncoder<Session, Stmt, ByteArray>

  /** Whether the column at [index] of [row] is SQL NULL. */
  fun isNull(index: Int, row: Row): Boolean
  /** The column at [index] of [row] as text, for display. */
  fun preview(index: Int, row: Row): String

  val booleanDecoder: SqlDecoder<Session, Row, Boolean>
  val byteDecoder: SqlDecoder<Session, Row, Byte>
  val charDecoder: SqlDecoder<Session, Row, Char>
  val doubleDecoder: SqlDecoder<Session, Row, Double>
  val floatDecoder: SqlDecoder<Session, Row, Float>
  val intDecoder: SqlDecoder<Session, Row, Int>
  val longDecoder: SqlDecoder<Session, Row, Long>
  val shortDecoder: SqlDecoder<Session, Row, Short>
  val stringDecoder: SqlDecoder<Session, Row, String>
  val byteArrayDecoder: SqlDecoder<Session, Row, ByteArray>
}

/**
 * Encoders and decoders of the kotlinx.datetime and java.time values, and of java.util.Date.
 */
interface JavaTimeEncoding<Session, Stmt, Row> {
  val localDateEncoder: SqlEncoder<Session, Stmt, LocalDate>
  val localDateTimeEncoder: SqlEncoder<Session, Stmt, LocalDateTime>
  val localTimeEncoder: SqlEncoder<Session, Stmt, LocalTime>
  val instantEncoder: SqlEncoder<Session, Stmt, Instant>

  val localDateDecoder: SqlDecoder<Session, Row, LocalDate>
  val localDateTimeDecoder: SqlDecoder<Session, Row, LocalDateTime>
  val localTimeDecoder: SqlDecoder<Session, Row, LocalTime>
  val instantDecoder: SqlDecoder<Session, Row, Instant>

  val jDateEncoder: SqlEncoder<Session, Stmt, Date>
  val jLocalDateEncoder: SqlEncoder<Session, Stmt, java.time.LocalDate>
  val jLocalTimeEncoder: SqlEncoder<Session, Stmt, java.time.LocalTime>
  val jLocalDateTimeEncoder: SqlEncoder<Session, Stmt, java.time.LocalDateTime>
  val jZonedDateTimeEncoder: SqlEncoder<Session, Stmt, ZonedDateTime>
  val jInstantEncoder: SqlEncoder<Session, Stmt, java.time.Instant>
  val jOffsetTimeEncoder: SqlEncoder<Session, Stmt, OffsetTime>
  val jOffsetDateTimeEncoder: SqlEncoder<Session, Stmt, OffsetDateTime>

  val jDateDecoder: SqlDecoder<Session, Row, Date>
  val jLocalDateDecoder: SqlDecoder<Session, Row, java.time.LocalDate>
  val jLocalTimeDecoder: SqlDecoder<Session, Row, java.time.LocalTime>
  val jLocalDateTimeDecoder: SqlDecoder<Session, Row, java.time.LocalDateTime>
  val jZonedDateTimeDecoder: SqlDecoder<Session, Row, ZonedDateTime>
  val jInstantDecoder: SqlDecoder<Session, Row, java.time.Instant>
  val jOffsetTimeDecoder: SqlDecoder<Session, Row, OffsetTime>
  val jOffsetDateTimeDecoder: SqlDecoder<Session, Row, OffsetDateTime>
}

/**
 * Encoder and decoder of java.util.UUID.
 */
interface JavaUuidEncoding<Session, Stmt, Row> {
  val jUuidEncoder: SqlEncoder<Session, Stmt, UUID>
  val jUuidDecoder: SqlDecoder<Session, Row, UUID>
}

/**
 * Every encoder and decoder of one database: the basic, time and UUID encodings together.
 */
interface JavaSqlEncoding<Session, Stmt, Row>: BasicEncoding<Session, Stmt, Row>, JavaTimeEncoding<Session, Stmt, Row>,
  JavaUuidEncoding<Session, Stmt, Row>
