package oracle.jbo.domain;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.sql.SQLException;

/**
 * Stand-in for ADF's Oracle NUMBER domain (stubs/, see README): decimal arithmetic on a
 * BigDecimal, rounded half away from zero as Oracle does.
 */
public class Number {
    private final BigDecimal value;

    public Number(int value) {
        this.value = BigDecimal.valueOf(value);
    }

    /**
     * Takes a BigDecimal, a Java number, another Number or numeric text.
     */
    public Number(Object value) throws SQLException {
        try {
            this.value = value instanceof Number ? ((Number)value).value
                : value instanceof BigDecimal ? (BigDecimal)value
                : new BigDecimal(value.toString().trim());
        } catch (RuntimeException e) {
            throw new SQLException("Invalid number: " + value, e);
        }
    }

    private Number(BigDecimal value) {
        this.value = value;
    }

    public BigDecimal bigDecimalValue() {
        return value;
    }

    public Number add(Number other) {
        return new Number(value.add(other.value));
    }

    public Number subtract(Number other) {
        return new Number(value.subtract(other.value));
    }

    public Number minus(Number other) {
        return subtract(other);
    }

    public Number multiply(Number other) {
        return new Number(value.multiply(other.value));
    }

    public Number mul(Number other) {
        return multiply(other);
    }

    public Number divide(Number other) {
        return new Number(value.divide(other.value, MathContext.DECIMAL128));
    }

    public Number round(int places) {
        return new Number(value.setScale(places, RoundingMode.HALF_UP));
    }

    public Number abs() {
        return new Number(value.abs());
    }

    /**
     * Compares by value with another Number or any value the constructor takes.
     */
    public int compareTo(Object other) {
        try {
            return value.compareTo(new Number(other).value);
        } catch (SQLException e) {
            throw new ClassCastException(e.getMessage());
        }
    }

    public int intValue() {
        return value.intValue();
    }

    public float floatValue() {
        return value.floatValue();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Number && value.compareTo(((Number)other).value) == 0;
    }

    @Override
    public int hashCode() {
        return value.stripTrailingZeros().hashCode();
    }

    /**
     * As Oracle shows a NUMBER: no exponent and no trailing zeros after the point.
     */
    @Override
    public String toString() {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
