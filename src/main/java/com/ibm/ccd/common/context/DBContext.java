package com.ibm.ccd.common.context;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.ibm.ccd.common.util.Configuration;

/**
 * The JDBC connection of one thread, opened from the settings db_url, db_user and db_password when
 * first needed. The tables of schema.sql are created the first time a database is opened. The
 * connection commits each statement until useTransaction() is called. Database errors are thrown
 * as IllegalStateException.
 */
public class DBContext {
    /**
     * The database URLs whose schema has already run. All threads share this set. add returns true
     * to only one caller per URL, so the script runs once per URL.
     */
    private static final Set<String> INITIALIZED = ConcurrentHashMap.newKeySet();

    private Connection connection;
    private boolean transaction;

    private Connection getConnection() throws SQLException {
        if (connection == null) {
            String url = Configuration.getValue("db_url");
            // The user defaults to sa when no db_user is configured.
            connection = DriverManager.getConnection(url, Configuration.getValue("db_user", "sa"),
                Configuration.getValue("db_password", ""));
            if (INITIALIZED.add(url)) {
                try (Statement statement = connection.createStatement()) {
                    // RUNSCRIPT is H2 syntax. It runs the SQL file from the classpath.
                    statement.execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
                }
            }
            // Applied when the connection opens, so a useTransaction call made before the first
            // statement still takes effect.
            connection.setAutoCommit(!transaction);
        }
        return connection;
    }

    /** The rows of a query whose values are given as parameters. */
    public List<Object[]> query(String sql, Object... params) {
        try (PreparedStatement statement = prepare(sql, params); ResultSet rs = statement.executeQuery()) {
            List<Object[]> rows = new ArrayList<>();
            while (rs.next()) {
                // Index 0 holds column 1 because JDBC counts columns from 1.
                Object[] row = new Object[rs.getMetaData().getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = rs.getObject(i + 1);
                }
                rows.add(row);
            }
            return rows;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first column of the first row of a query, null when it has no row. */
    public Object queryValue(String sql, Object... params) {
        List<Object[]> rows = query(sql, params);
        // A null also comes back when the first column of the first row is SQL NULL. Callers
        // cannot tell that case from no row.
        return rows.isEmpty() ? null : rows.get(0)[0];
    }

    /** Runs an insert, update or delete whose values are given as parameters. */
    public int update(String sql, Object... params) {
        try (PreparedStatement statement = prepare(sql, params)) {
            return statement.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private PreparedStatement prepare(String sql, Object... params) throws SQLException {
        PreparedStatement statement = getConnection().prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            statement.setObject(i + 1, params[i]);
        }
        return statement;
    }

    /**
     * Stays on until cleanUp. Before this call, commit and rollback do nothing.
     */
    public void useTransaction() throws SQLException {
        transaction = true;
        if (connection != null) {
            connection.setAutoCommit(false);
        }
    }

    public void commit() throws SQLException {
        // Outside a transaction each statement has already been committed, so there is nothing to
        // commit.
        if (connection != null && transaction) {
            connection.commit();
        }
    }

    public void rollback() throws SQLException {
        if (connection != null && transaction) {
            connection.rollback();
        }
    }

    /** Rolls back what is pending and closes the connection. */
    public void cleanUp() throws SQLException {
        // The finally clears the fields even when the rollback or the close throws. The next use
        // then opens a new connection in autocommit mode.
        try {
            rollback();
            if (connection != null) {
                connection.close();
            }
        } finally {
            connection = null;
            transaction = false;
        }
    }
}
