package oracle.jbo;

/**
 * Stand-in for ADF's row set (stubs/, see README).
 */
public interface RowSet extends RowSetIterator {
    void executeQuery();

    void setNamedWhereClauseParam(String name, Object value);

    Object getNamedWhereClauseParam(String name);

    RowSetIterator createRowSetIterator(String name);
}
