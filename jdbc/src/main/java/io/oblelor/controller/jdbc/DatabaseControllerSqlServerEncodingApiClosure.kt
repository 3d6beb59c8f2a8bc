/*
 * Gathers the scalar, date/time and UUID encoders and decoders for SQL Server into one object that
 * implements four encoding interfaces over JDBC Connection, PreparedStatement and ResultSet. Every
 * member is a getter or call that forwards to one of three backing fields, and no other state is
 * held. Only two fields differ from the Postgres legacy closure in this package: the time codec
 * and the UUID codec. The scalar members behave identically in both.
 */
package io.oblelor.controller.jdbc

import io.oblelor.controller.BasicEncoding
import io.oblelor.controller.JavaSqlEncoding
import io.oblelor.controller.JavaTimeEncoding
import io.oblelor.controller.JavaUuidEncoding

import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet

/**
 * SQL Server Encoding API: JdbcTimeEncoding for date/time values, UUIDs encoded as strings.
 */
class DatabaseControllerSqlServerEncodingApiClosure internal constructor(): JavaSqlEncoding<Connection, PreparedStatement, ResultSet>, BasicEncoding<Connection, PreparedStatement, ResultSet>, JavaTimeEncoding<Connection, PreparedStatement, ResultSet>, JavaUuidEncoding<Connection, PreparedStatement, ResultSet> {
  /**
   * This is the same shared basic codec object that the Postgres legacy closure uses, so changing
   * it affects both closures.
   */
  private val basicEncoding = JdbcBasicEncoding
  /**
   * Unlike the other two backing fields, this one calls a constructor, so each instance of this
   * class gets its own JdbcTimeEncoding. Because the constructor is internal, only code in this
   * module decides how many instances exist.
   */
  private val timeEncoding = JdbcTimeEncoding()
  /**
   * The UUID codec differs from the Postgres legacy closure's, but the interface members are the
   * same, so callers see the same property types.
   */
  private val uuidEncoding = JdbcUuidStringEncoding

  /**
   * These are getters, not stored values, so every read returns whatever the backing object yields
   * at that moment.
   */
  override val booleanEncoder get() = basicEncoding.booleanEncoder
  override val byteEncoder get() = basicEncoding.byteEncoder
  override val charEncoder get() = basicEncoding.charEncoder
  override val doubleEncoder get() = basicEncoding.doubleEncoder
  override val floatEncoder get() = basicEncoding.floatEncoder
  override val intEncoder get() = basicEncoding.intEncoder
  override val longEncoder get() = basicEncoding.longEncoder
  override val shortEncoder get() = basicEncoding.shortEncoder
  override val stringEncoder get() = basicEncoding.stringEncoder
  override val byteArrayEncoder get() = basicEncoding.byteArrayEncoder
  /**
   * The index and row are forwarded unchanged, so index conventions and null detection come from
   * the basic codec alone.
   */
  override fun isNull(index: Int, row: ResultSet): Boolean = basicEncoding.isNull(index, row)
  /**
   * This forwards to the basic codec and returns its String for the given column of the row. No
   * formatting is added here.
   */
  override fun preview(index: Int, row: ResultSet): String = basicEncoding.preview(index, row)
  override val booleanDecoder get() = basicEncoding.booleanDecoder
  override val byteDecoder get() = basicEncoding.byteDecoder
  override val charDecoder get() = basicEncoding.charDecoder
  override val doubleDecoder get() = basicEncoding.doubleDecoder
  override val floatDecoder get() = basicEncoding.floatDecoder
  override val intDecoder get() = basicEncoding.intDecoder
  override val longDecoder get() = basicEncoding.longDecoder
  override val shortDecoder get() = basicEncoding.shortDecoder
  override val stringDecoder get() = basicEncoding.stringDecoder
  override val byteArrayDecoder get() = basicEncoding.byteArrayDecoder

  /**
   * From this point the date/time members switch to timeEncoding. Both the unprefixed and
   * j-prefixed groups read from it, so they always share one instance.
   */
  override val localDateEncoder get() = timeEncoding.localDateEncoder
  override val localDateTimeEncoder get() = timeEncoding.localDateTimeEncoder
  override val localTimeEncoder get() = timeEncoding.localTimeEncoder
  override val instantEncoder get() = timeEncoding.instantEncoder
  override val localDateDecoder get() = timeEncoding.localDateDecoder
  override val localDateTimeDecoder get() = timeEncoding.localDateTimeDecoder
  override val localTimeDecoder get() = timeEncoding.localTimeDecoder
  override val instantDecoder get() = timeEncoding.instantDecoder
  override val jDateEncoder get() = timeEncoding.jDateEncoder
  override val jLocalDateEncoder get() = timeEncoding.jLocalDateEncoder
  override val jLocalTimeEncoder get() = timeEncoding.jLocalTimeEncoder
  override val jLocalDateTimeEncoder get() = timeEncoding.jLocalDateTimeEncoder
  override val jZonedDateTimeEncoder get() = timeEncoding.jZonedDateTimeEncoder
  override val jInstantEncoder get() = timeEncoding.jInstantEncoder
  override val jOffsetTimeEncoder get() = timeEncoding.jOffsetTimeEncoder
  override val jOffsetDateTimeEncoder get() = timeEncoding.jOffsetDateTimeEncoder
  override val jDateDecoder get() = timeEncoding.jDateDecoder
  override val jLocalDateDecoder get() = timeEncoding.jLocalDateDecoder
  override val jLocalTimeDecoder get() = timeEncoding.jLocalTimeDecoder
  override val jLocalDateTimeDecoder get() = timeEncoding.jLocalDateTimeDecoder
  override val jZonedDateTimeDecoder get() = timeEncoding.jZonedDateTimeDecoder
  override val jInstantDecoder get() = timeEncoding.jInstantDecoder
  override val jOffsetTimeDecoder get() = timeEncoding.jOffsetTimeDecoder
  override val jOffsetDateTimeDecoder get() = timeEncoding.jOffsetDateTimeDecoder
  /**
   * Both UUID directions read from the same field, so values written through this encoder are read
   * back through the matching decoder.
   */
  override val jUuidEncoder get() = uuidEncoding.jUuidEncoder
  override val jUuidDecoder get() = uuidEncoding.jUuidDecoder
}
