package oracle.jbo;

/**
 * Stand-in for ADF's view object interface (stubs/, see README).
 */
public interface ViewObject extends RowSet {
    void setWhereClause(String whereClause);
}
