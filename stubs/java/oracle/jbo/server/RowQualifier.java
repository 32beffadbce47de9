/*
 * Compares each attribute's text with the unquoted value and ignores the constructor's view
 * object; ADF's RowQualifier also accepts OR and comparison operators.
 */
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;

/**
 * Stand-in for ADF's in-memory row filter (stubs/, see README): "Attr = value" conditions joined by
 * AND, matched against each row's attribute values.
 */
public class RowQualifier {
    private String whereClause;

    public RowQualifier(ViewObject viewObject) {
    }

    public void setWhereClause(String whereClause) {
        this.whereClause = whereClause;
    }

    public String getExprStr() {
        return whereClause;
    }

    boolean matches(Row row) {
        for (String condition : whereClause.split("(?i)\\s+AND\\s+")) {
            String[] sides = condition.split("=", 2);
            String expected = sides[1].trim().replaceAll("^'|'$", "");
            Object actual = row.getAttribute(sides[0].trim());
            if (actual == null ? !expected.equalsIgnoreCase("null") : !actual.toString().equals(expected)) {
                return false;
            }
        }
        return true;
    }

    Row[] filter(List<? extends Row> rows) {
        List<Row> found = new ArrayList<>();
        for (Row row : rows) {
            if (matches(row)) {
                found.add(row);
            }
        }
        return found.toArray(new Row[0]);
    }
}
