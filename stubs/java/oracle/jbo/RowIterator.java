package oracle.jbo;

/**
 * Stand-in for ADF's row iterator (stubs/, see README).
 */
public interface RowIterator {
    Row first();

    Row next();

    boolean hasNext();

    Row getCurrentRow();

    int getRowCount();

    boolean setCurrentRowAtRangeIndex(int index);

    void setCurrentRow(Row row);
}
