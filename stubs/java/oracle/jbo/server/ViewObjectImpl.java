/*
 * Rows come from one JDBC query on the transaction's connection and are matched to attributes by
 * column label. Entity-based values go to the transaction's shared entity rows, and the rows stay
 * cached until executeQuery runs or the master's current row changes.
 */
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;

/**
 * Stand-in for ADF's view object (stubs/, see README): runs its definition's query with the named
 * bind variables, an optional where clause and the filter of a master row, builds the rows and
 * keeps the current one. A query is run on first row access, and again when the master's current
 * row has changed.
 */
public class ViewObjectImpl implements ViewObject {
    Definitions.View definition;
    ApplicationModuleImpl applicationModule;
    List<String> entityUsages;
    private final Map<String, Object> params = new HashMap<>();
    private String whereClause;
    private List<ViewRowImpl> rows;
    private RowIteratorImpl iterator;
    private Supplier<Row> master;
    private List<String> masterAttributes;
    private List<String> ownAttributes;
    private Row queriedFor;

    /**
     * Holds only the rows whose own attributes equal those of the master's current row.
     */
    void follow(Supplier<Row> master, List<String> masterAttributes, List<String> ownAttributes) {
        this.master = master;
        this.masterAttributes = masterAttributes;
        this.ownAttributes = ownAttributes;
    }

    /** The row set of a ViewAccessor, or the detail rows of a ViewLinkAccessor, for that row. */
    ViewObjectImpl accessor(AttributeDefImpl attribute, ViewRowImpl row) {
        if (attribute.kind.equals("ViewAccessor")) {
            return applicationModule.createViewObject(attribute.target);
        }
        Definitions.Link link = Definitions.link(attribute.target);
        ViewObjectImpl details = applicationModule.createViewObject(link.destination);
        details.follow(() -> row, link.sourceAttributes, link.destinationAttributes);
        return details;
    }

    private List<ViewRowImpl> rows() {
        if (rows == null || (master != null && master.get() != queriedFor)) {
            executeQuery();
        }
        return rows;
    }

    @Override
    public void executeQuery() {
        Row masterRow = master == null ? null : master.get();
        queriedFor = masterRow;
        rows = new ArrayList<>();
        iterator = new RowIteratorImpl(rows);
        if (master != null && masterRow == null) {
            return;
        }
        Map<String, Object> binds = new HashMap<>(params);
        List<String> conditions = new ArrayList<>();
        if (whereClause != null) {
            conditions.add("(" + whereClause + ")");
        }
        for (int i = 0; masterRow != null && i < ownAttributes.size(); i++) {
            ViewRowImpl m = (ViewRowImpl)masterRow;
            conditions.add(definition.attribute(ownAttributes.get(i)).alias + " = :MasterBind" + i);
            binds.put("MasterBind" + i, m.getAttributeInternal(m.viewObject.definition.attribute(masterAttributes.get(i)).index));
        }
        String sql = conditions.isEmpty() ? definition.query
            : "SELECT * FROM (" + definition.query + ") QRSLT WHERE " + String.join(" AND ", conditions);
        List<Object> values = new ArrayList<>();
        try (PreparedStatement st = applicationModule.getDBTransaction().connection.prepareStatement(toJdbc(sql, binds, values))) {
            for (int i = 0; i < values.size(); i++) {
                st.setObject(i + 1, AttributeDefImpl.toJdbc(values.get(i)));
            }
            try (ResultSet rs = st.executeQuery()) {
                Map<String, Integer> columns = new HashMap<>();
                ResultSetMetaData meta = rs.getMetaData();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    columns.put(meta.getColumnLabel(i).toUpperCase(), i);
                }
                while (rs.next()) {
                    rows.add(createRow(rs, columns));
                }
            }
        } catch (SQLException | ReflectiveOperationException e) {
            throw new JboException(e);
        }
        iterator.first();
    }

    /** Turns each :NAME outside quotes into ?, collecting the values in order. */
    private String toJdbc(String sql, Map<String, Object> binds, List<Object> values) {
        StringBuilder out = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (c == '\'') {
                quoted = !quoted;
            }
            if (c != ':' || quoted || i + 1 == sql.length() || !Character.isJavaIdentifierStart(sql.charAt(i + 1))) {
                out.append(c);
                continue;
            }
            int end = i + 1;
            while (end < sql.length() && Character.isJavaIdentifierPart(sql.charAt(end))) {
                end++;
            }
            String name = sql.substring(i + 1, end);
            if (!binds.containsKey(name) && !definition.variables.contains(name)) {
                throw new JboException("JBO-27122: SQL error during statement preparation: bind variable " + name + " is not declared");
            }
            values.add(binds.get(name));
            out.append('?');
            i = end - 1;
        }
        return out.toString();
    }

    private ViewRowImpl createRow(ResultSet rs, Map<String, Integer> columns) throws SQLException, ReflectiveOperationException {
        ViewRowImpl row = definition.rowClass.isEmpty() ? new ViewRowImpl()
            : (ViewRowImpl)Class.forName(definition.rowClass).getDeclaredConstructor().newInstance();
        row.viewObject = this;
        row.slots = new Object[definition.attributes.size()];
        row.entities = new EntityImpl[entityUsages.size()];
        List<Map<String, Object>> fetched = new ArrayList<>();
        for (int i = 0; i < entityUsages.size(); i++) {
            fetched.add(new HashMap<>());
        }
        for (AttributeDefImpl attribute : definition.attributes) {
            if (attribute.alias == null) {
                continue;
            }
            Integer column = columns.get(attribute.alias.toUpperCase());
            if (column == null) {
                throw new JboException("JBO-27122: column " + attribute.alias + " is not in the query");
            }
            Object value = AttributeDefImpl.convert(rs.getObject(column), attribute.type);
            if (attribute.entityUsage != null) {
                fetched.get(entityUsages.indexOf(attribute.entityUsage)).put(attribute.entityAttrName, value);
            } else {
                row.slots[attribute.index] = value;
            }
        }
        for (int i = 0; i < entityUsages.size(); i++) {
            Definitions.Entity entity = definition.entityUsages.get(entityUsages.get(i));
            row.entities[i] = applicationModule.getDBTransaction().entity(entity, fetched.get(i));
        }
        return row;
    }

    /**
     * Only bind variables that the definition declares may be set.
     */
    @Override
    public void setNamedWhereClauseParam(String name, Object value) {
        if (!definition.variables.contains(name)) {
            throw new JboException("JBO-25070: Where-clause param variable " + name + " not found");
        }
        params.put(name, value);
    }

    @Override
    public Object getNamedWhereClauseParam(String name) {
        return params.get(name);
    }

    @Override
    public void setWhereClause(String whereClause) {
        this.whereClause = whereClause == null || whereClause.isBlank() ? null : whereClause;
    }

    public Row[] getFilteredRows(RowQualifier qualifier) {
        return qualifier.filter(rows());
    }

    @Override
    public RowSetIterator createRowSetIterator(String name) {
        // The list is copied when the iterator is created and the name is ignored, so a later
        // requery does not reach this iterator, and it cannot be found again by name as ADF's
        // findRowSetIterator allows.
        return new RowIteratorImpl(new ArrayList<>(rows()));
    }

    @Override
    public Row getCurrentRow() {
        rows();
        return iterator.getCurrentRow();
    }

    @Override
    public Row first() {
        rows();
        return iterator.first();
    }

    @Override
    public Row next() {
        rows();
        return iterator.next();
    }

    @Override
    public boolean hasNext() {
        rows();
        return iterator.hasNext();
    }

    @Override
    public int getRowCount() {
        return rows().size();
    }

    @Override
    public boolean setCurrentRowAtRangeIndex(int index) {
        rows();
        return iterator.setCurrentRowAtRangeIndex(index);
    }

    @Override
    public void setCurrentRow(Row row) {
        rows();
        iterator.setCurrentRow(row);
    }

    @Override
    public void closeRowSetIterator() {
    }

    /** A position over a list of rows: the view object's own currency, or a separate iterator. */
    private static final class RowIteratorImpl implements RowSetIterator {
        private final List<ViewRowImpl> rows;
        private int current = -1;

        RowIteratorImpl(List<ViewRowImpl> rows) {
            this.rows = rows;
        }

        @Override
        public Row first() {
            current = rows.isEmpty() ? -1 : 0;
            return getCurrentRow();
        }

        @Override
        public Row next() {
            current = Math.min(current + 1, rows.size());
            return getCurrentRow();
        }

        @Override
        public boolean hasNext() {
            return current + 1 < rows.size();
        }

        @Override
        public Row getCurrentRow() {
            return current >= 0 && current < rows.size() ? rows.get(current) : null;
        }

        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public boolean setCurrentRowAtRangeIndex(int index) {
            if (index < 0 || index >= rows.size()) {
                return false;
            }
            current = index;
            return true;
        }

        @Override
        public void setCurrentRow(Row row) {
            current = rows.indexOf(row);
        }

        /**
         * Does nothing here, so the copied list stays referenced, whereas ADF's closes the
         * iterator.
         */
        @Override
        public void closeRowSetIterator() {
        }
    }
}
