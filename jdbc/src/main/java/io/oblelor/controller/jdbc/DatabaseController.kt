package io.oblelor.controller.jdbc

import io.oblelor.controller.BasicEncoding
import io.oblelor.controller.SqlDecoder
import io.oblelor.controller.SqlEncoder

import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.OffsetTime
import java.time.ZoneOffset

/**
 * The databases whose encoding APIs are had only from here, with the delegates that differ for
 * them. H2EncodingApi and MysqlEncodingApi are constructed by their callers instead.
 */
object DatabaseController {
  object Postgres {
    val encodingApi = DatabaseControllerPostgresEncodingApiClosure()

    /**
     * PostgreSQL's driver takes the JDBC 4.2 mapping as it is: a timetz and a timestamptz come
     * back at UTC, as the same instant.
     */
    object PostgresTimeEncoding: JdbcTimeEncoding()
  }

  object PostgresLegacy {
    val encodingApi = DatabaseControllerPostgresLegacyEncodingApiClosure()
  }

  object Oracle {
    val encodingApi = DatabaseControllerOracleEncodingApiClosure()

    /**
     * Oracle keeps an empty string as NULL, so a NULL string column is read back as "".
     */
    object JdbcEncodingOracle: BasicEncoding<Connection, PreparedStatement, ResultSet> by JdbcBasicEncoding {
      override val stringDecoder = SqlDecoder<Connection, ResultSet, String> { _, index, row -> row.getString(index) ?: "" }
    }

    /**
     * Oracle has no TIME type: a LocalTime goes into a TIMESTAMP and an OffsetTime into a
     * TIMESTAMP WITH TIME ZONE, both on 1970-01-01.
     */
    object OracleTimeEncoding: JdbcTimeEncoding() {
      override val jLocalTimeEncoder = SqlEncoder<Connection, PreparedStatement, LocalTime> { _, index, statement, value -> statement.setObject(index, value.atDate(LocalDate.EPOCH)) }
      override val jOffsetTimeEncoder = SqlEncoder<Connection, PreparedStatement, OffsetTime> { _, index, statement, value -> statement.setObject(index, value.atDate(LocalDate.EPOCH)) }
      override val jLocalTimeDecoder = SqlDecoder<Connection, ResultSet, LocalTime> { _, index, row -> row.getObject(index, LocalDateTime::class.java).toLocalTime() }
      override val jOffsetTimeDecoder = SqlDecoder<Connection, ResultSet, OffsetTime> { _, index, row -> row.getObject(index, OffsetDateTime::class.java).toOffsetTime() }
    }
  }

  object SqlServer {
    val encodingApi = DatabaseControllerSqlServerEncodingApiClosure()
  }

  object Mysql {
    /**
     * MySQL keeps no offset with a time: an OffsetDateTime and an OffsetTime, and so an Instant
     * and a ZonedDateTime, are stored at UTC without their offset and read back at UTC.
     */
    object MysqlTimeEncoding: JdbcTimeEncoding() {
      override val jOffsetTimeEncoder = SqlEncoder<Connection, PreparedStatement, OffsetTime> { _, index, statement, value -> statement.setObject(index, value.withOffsetSameInstant(ZoneOffset.UTC).toLocalTime()) }
      override val jOffsetDateTimeEncoder = SqlEncoder<Connection, PreparedStatement, OffsetDateTime> { _, index, statement, value -> statement.setObject(index, value.withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime()) }
      override val jOffsetTimeDecoder = SqlDecoder<Connection, ResultSet, OffsetTime> { _, index, row -> row.getObject(index, LocalTime::class.java).atOffset(ZoneOffset.UTC) }
      override val jOffsetDateTimeDecoder = SqlDecoder<Connection, ResultSet, OffsetDateTime> { _, index, row -> row.getObject(index, LocalDateTime::class.java).atOffset(ZoneOffset.UTC) }
    }
  }
}
