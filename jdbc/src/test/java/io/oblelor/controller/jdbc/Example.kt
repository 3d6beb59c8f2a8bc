/*
 * Shows the calling order of the encoding API on one table. Each value is encoded into its
 * parameter by index before executeUpdate, then read back by column index after row.next().
 */
package io.oblelor.controller.jdbc

import java.sql.DriverManager
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID

import kotlinx.datetime.LocalDate

/** Writes a row through H2EncodingApi into an in-memory H2 database and prints what it reads back. */
fun main() {
  val api = H2EncodingApi()
  // An unnamed in-memory H2 database, private to this connection and gone when it closes.
  DriverManager.getConnection("jdbc:h2:mem:").use { connection ->
    connection.createStatement().use {
      it.execute("CREATE TABLE person (id UUID, name VARCHAR(100), age INTEGER, born DATE, seen TIMESTAMP WITH TIME ZONE, note VARCHAR(100))")
    }
    // The note column is left out, so it stays NULL for the isNull check below.
    connection.prepareStatement("INSERT INTO person (id, name, age, born, seen) VALUES (?, ?, ?, ?, ?)").use { statement ->
      api.jUuidEncoder.encode(connection, 1, statement, UUID.fromString("0f8fad5b-d9cb-469f-a165-70867728950e"))
      api.stringEncoder.encode(connection, 2, statement, "Ada")
      api.intEncoder.encode(connection, 3, statement, 36)
      api.localDateEncoder.encode(connection, 4, statement, LocalDate(1815, 12, 10))
      // Written with its +02:00 offset into the TIMESTAMP WITH TIME ZONE column.
      api.jOffsetDateTimeEncoder.encode(connection, 5, statement, OffsetDateTime.of(2024, 2, 29, 13, 45, 30, 0, ZoneOffset.ofHours(2)))
      statement.executeUpdate()
    }
    connection.createStatement().use { statement ->
      statement.executeQuery("SELECT * FROM person").use { row ->
        row.next()
        println("id:   ${api.jUuidDecoder.decode(connection, 1, row)}")
        println("name: ${api.stringDecoder.decode(connection, 2, row)}")
        println("age:  ${api.intDecoder.decode(connection, 3, row)}")
        println("born: ${api.localDateDecoder.decode(connection, 4, row)}")
        println("seen: ${api.jOffsetDateTimeDecoder.decode(connection, 5, row)}")
        // isNull reports on the column itself, so nothing is decoded from the NULL note.
        println("note is NULL: ${api.isNull(6, row)}")
      }
    }
  }
}
