/*
 * Maps each basic Kotlin value to the matching typed PreparedStatement setter and ResultSet
 * getter, always by JDBC parameter or column index counted from 1. None of the encoders or
 * decoders uses the connection argument. The primitive getters give 0 or false for SQL NULL, so
 * callers must use isNull to tell NULL apart before decoding.
 */
package io.oblelor.controller.jdbc

import io.oblelor.controller.BasicEncoding
import io.oblelor.controller.SqlDecoder
import io.oblelor.controller.SqlEncoder

import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet

/**
 * The standard JDBC setters and getters for each basic value. A Char goes as a one-character
 * string.
 */
object JdbcBasicEncoding: BasicEncoding<Connection, PreparedStatement, ResultSet> {
  override val booleanEncoder = SqlEncoder<Connection, PreparedStatement, Boolean> { _, index, statement, value -> statement.setBoolean(index, value) }
  override val byteEncoder = SqlEncoder<Connection, PreparedStatement, Byte> { _, index, statement, value -> statement.setByte(index, value) }
  /**
   * A Char is sent as a string of length one, so 'Z' goes as "Z"; charDecoder reverses this.
   */
  override val charEncoder = SqlEncoder<Connection, PreparedStatement, Char> { _, index, statement, value -> statement.setString(index, value.toString()) }
  override val doubleEncoder = SqlEncoder<Connection, PreparedStatement, Double> { _, index, statement, value -> statement.setDouble(index, value) }
  override val floatEncoder = SqlEncoder<Connection, PreparedStatement, Float> { _, index, statement, value -> statement.setFloat(index, value) }
  override val intEncoder = SqlEncoder<Connection, PreparedStatement, Int> { _, index, statement, value -> statement.setInt(index, value) }
  override val longEncoder = SqlEncoder<Connection, PreparedStatement, Long> { _, index, statement, value -> statement.setLong(index, value) }
  override val shortEncoder = SqlEncoder<Connection, PreparedStatement, Short> { _, index, statement, value -> statement.setShort(index, value) }
  override val stringEncoder = SqlEncoder<Connection, PreparedStatement, String> { _, index, statement, value -> statement.setString(index, value) }
  override val byteArrayEncoder = SqlEncoder<Connection, PreparedStatement, ByteArray> { _, index, statement, value -> statement.setBytes(index, value) }

  /**
   * Reads the column as an Object, which works for every column type, and compares it with null.
   * This avoids wasNull, which reports only on the last value fetched.
   */
  override fun isNull(index: Int, row: ResultSet): Boolean = row.getObject(index) == null
  /**
   * Gives the driver's text for the column, so an INTEGER holding 42 previews as "42". SQL NULL
   * previews as the literal word NULL.
   */
  override fun preview(index: Int, row: ResultSet): String = row.getString(index) ?: "NULL"

  override val booleanDecoder = SqlDecoder<Connection, ResultSet, Boolean> { _, index, row -> row.getBoolean(index) }
  override val byteDecoder = SqlDecoder<Connection, ResultSet, Byte> { _, index, row -> row.getByte(index) }
  /**
   * single() throws unless the text has exactly one character, so an empty string or a longer one
   * fails rather than being cut.
   */
  override val charDecoder = SqlDecoder<Connection, ResultSet, Char> { _, index, row -> row.getString(index).single() }
  override val doubleDecoder = SqlDecoder<Connection, ResultSet, Double> { _, index, row -> row.getDouble(index) }
  override val floatDecoder = SqlDecoder<Connection, ResultSet, Float> { _, index, row -> row.getFloat(index) }
  override val intDecoder = SqlDecoder<Connection, ResultSet, Int> { _, index, row -> row.getInt(index) }
  override val longDecoder = SqlDecoder<Connection, ResultSet, Long> { _, index, row -> row.getLong(index) }
  override val shortDecoder = SqlDecoder<Connection, ResultSet, Short> { _, index, row -> row.getShort(index) }
  override val stringDecoder = SqlDecoder<Connection, ResultSet, String> { _, index, row -> row.getString(index) }
  override val byteArrayDecoder = SqlDecoder<Connection, ResultSet, ByteArray> { _, index, row -> row.getBytes(index) }
}
