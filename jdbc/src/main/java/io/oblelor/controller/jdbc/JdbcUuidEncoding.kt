package io.oblelor.controller.jdbc

import io.oblelor.controller.JavaUuidEncoding
import io.oblelor.controller.SqlDecoder
import io.oblelor.controller.SqlEncoder

import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.util.UUID

/**
 * A UUID as the driver's own uuid value, for databases with a UUID type.
 */
object JdbcUuidObjectEncoding: JavaUuidEncoding<Connection, PreparedStatement, ResultSet> {
  override val jUuidEncoder = SqlEncoder<Connection, PreparedStatement, UUID> { _, index, statement, value -> statement.setObject(index, value) }
  override val jUuidDecoder = SqlDecoder<Connection, ResultSet, UUID> { _, index, row -> row.getObject(index, UUID::class.java) }
}

/**
 * A UUID as its 36-character text, parsed back when read.
 */
object JdbcUuidStringEncoding: JavaUuidEncoding<Connection, PreparedStatement, ResultSet> {
  override val jUuidEncoder = SqlEncoder<Connection, PreparedStatement, UUID> { _, index, statement, value -> statement.setString(index, value.toString()) }
  override val jUuidDecoder = SqlDecoder<Connection, ResultSet, UUID> { _, index, row -> UUID.fromString(row.getString(index)) }
}
