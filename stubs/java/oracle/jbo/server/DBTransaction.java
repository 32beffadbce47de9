/*
 * Keeps one entity row per entity definition and primary key, refreshed on each fetch. On commit
 * this stub writes only UPDATE statements for changed columns, matched on the key held in
 * databaseValues; it posts no inserts or deletes, which ADF's transaction does.
 */
package oracle.jbo.server;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.JboException;

/**
 * Stand-in for ADF's database transaction (stubs/, see README): the module's JDBC connection, the
 * entity rows fetched in it, commit of their changed columns and rollback.
 */
public class DBTransaction {
    private static final Pattern BLOCK = Pattern.compile("(?is)\\s*begin\\s+(\\?\\s*:=\\s*)?(.*?);\\s*end;\\s*");

    final Connection connection;
    private final Map<String, Map<List<Object>, EntityImpl>> entities = new HashMap<>();

    DBTransaction(Connection connection) {
        this.connection = connection;
    }

    /**
     * The entity row of that primary key, made or refreshed with the fetched values.
     */
    EntityImpl entity(Definitions.Entity def, Map<String, Object> fetched) throws ReflectiveOperationException {
        List<Object> key = new ArrayList<>();
        for (String attribute : def.primaryKey) {
            key.add(fetched.get(attribute));
        }
        Map<List<Object>, EntityImpl> rows = entities.computeIfAbsent(def.name, n -> new LinkedHashMap<>());
        EntityImpl entity = rows.get(key);
        if (entity == null) {
            entity = def.rowClass.isEmpty() ? new EntityImpl()
                : (EntityImpl)Class.forName(def.rowClass).getDeclaredConstructor().newInstance();
            entity.definition = def;
            rows.put(key, entity);
        }
        entity.refresh(fetched);
        return entity;
    }

    private List<EntityImpl> allEntities() {
        List<EntityImpl> all = new ArrayList<>();
        for (Map<List<Object>, EntityImpl> rows : entities.values()) {
            all.addAll(rows.values());
        }
        return all;
    }

    /**
     * Runs a PL/SQL block "begin X; end;" as the JDBC call {call X}.
     */
    public PreparedStatement createPreparedStatement(String sql, int noRowsPrefetch) {
        try {
            // noRowsPrefetch is ignored in this stub.
            return withDomainValues(connection.prepareStatement(toCall(sql)), PreparedStatement.class);
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    /**
     * Runs a PL/SQL block "begin ? := X;end;" as the JDBC call {? = call X}.
     */
    public CallableStatement createCallableStatement(String sql, int noRowsPrefetch) {
        try {
            return withDomainValues(connection.prepareCall(toCall(sql)), CallableStatement.class);
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    private static String toCall(String sql) {
        Matcher m = BLOCK.matcher(sql);
        if (!m.matches()) {
            return sql;
        }
        // For example, "begin ? := pkg.f(?); end;" becomes "{? = call pkg.f(?)}", and text that is
        // not such a block passes unchanged.
        return (m.group(1) != null ? "{? = call " : "{call ") + m.group(2).trim() + "}";
    }

    /** Passes domain values given to setObject on as BigDecimal and Timestamp. */
    private static <T> T withDomainValues(T statement, Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            if (method.getName().equals("setObject")) {
                args[1] = AttributeDefImpl.toJdbc(args[1]);
            }
            try {
                return method.invoke(statement, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }));
    }

    /**
     * Writes each changed entity row's changed columns, then commits.
     */
    public void commit() {
        try {
            for (EntityImpl entity : allEntities()) {
                if (!entity.changed.isEmpty()) {
                    update(entity);
                }
            }
            connection.commit();
        } catch (SQLException e) {
            throw new JboException(e);
        }
        for (EntityImpl entity : allEntities()) {
            entity.databaseValues.putAll(entity.values);
            entity.changed.clear();
        }
    }

    private void update(EntityImpl entity) throws SQLException {
        Definitions.Entity def = entity.definition;
        List<String> sets = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (String attribute : entity.changed) {
            sets.add(def.columns.get(attribute) + " = ?");
            values.add(entity.values.get(attribute));
        }
        List<String> keys = new ArrayList<>();
        for (String attribute : def.primaryKey) {
            keys.add(def.columns.get(attribute) + " = ?");
            values.add(entity.databaseValues.get(attribute));
        }
        String sql = "UPDATE " + def.table + " SET " + String.join(", ", sets) + " WHERE " + String.join(" AND ", keys);
        try (PreparedStatement st = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.size(); i++) {
                st.setObject(i + 1, AttributeDefImpl.toJdbc(values.get(i)));
            }
            st.executeUpdate();
        }
    }

    /**
     * Rolls the database back and drops every pending change, so rows show the database's values.
     */
    public void rollback() {
        try {
            connection.rollback();
        } catch (SQLException e) {
            throw new JboException(e);
        }
        for (EntityImpl entity : allEntities()) {
            entity.values.putAll(entity.databaseValues);
            entity.changed.clear();
        }
    }
}
