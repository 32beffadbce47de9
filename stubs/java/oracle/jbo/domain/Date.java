package oracle.jbo.domain;

import java.sql.Timestamp;

/**
 * Stand-in for ADF's Oracle DATE domain (stubs/, see README): a date with its time of day.
 */
public class Date {
    private final Timestamp value;

    /**
     * Takes a java.util.Date or text as yyyy-mm-dd or yyyy-mm-dd hh:mm:ss.
     */
    public Date(Object value) {
        if (value instanceof java.util.Date) {
            this.value = new Timestamp(((java.util.Date)value).getTime());
        } else {
            String text = value.toString().trim();
            this.value = Timestamp.valueOf(text.length() == 10 ? text + " 00:00:00" : text);
        }
    }

    public Timestamp timestampValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Date && value.equals(((Date)other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    /**
     * yyyy-mm-dd, with the time of day only when there is one.
     */
    @Override
    public String toString() {
        String text = value.toString();
        return text.endsWith(" 00:00:00.0") ? text.substring(0, 10) : text;
    }
}
