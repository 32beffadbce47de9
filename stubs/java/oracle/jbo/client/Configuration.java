package oracle.jbo.client;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.server.ApplicationModuleImpl;

/**
 * Stand-in for ADF's client configuration (stubs/, see README): creates an application module from
 * its definition on the classpath, over a JDBC connection (auto-commit off) at the URL in system
 * property batchpay.jdbc.url. The default is a new in-memory H2 database in Oracle mode, loaded
 * from batchpay.sql, the stand-in for the Oracle database.
 */
public class Configuration {
    static final String DEFAULT_URL = "jdbc:h2:mem:;MODE=Oracle;INIT=RUNSCRIPT FROM 'classpath:batchpay.sql'";

    public static ApplicationModule createRootApplicationModule(String qualifiedAMDefName, String configName) {
        try {
            Connection connection = DriverManager.getConnection(System.getProperty("batchpay.jdbc.url", DEFAULT_URL));
            connection.setAutoCommit(false);
            return ApplicationModuleImpl.create(qualifiedAMDefName, connection);
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }
}
