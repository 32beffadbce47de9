package oracle.jbo.server;

import java.math.BigDecimal;
import java.sql.SQLException;

import oracle.jbo.JboException;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;

import org.w3c.dom.Element;

/**
 * Stand-in for ADF's attribute definition (stubs/, see README): one ViewAttribute,
 * ViewLinkAccessor or ViewAccessor of a view definition, and the conversion of values to its Type.
 */
public class AttributeDefImpl {
    final String name;
    final int index;
    final String type;
    final String alias;
    final String entityUsage;
    final String entityAttrName;
    /** ViewAttribute, ViewLinkAccessor or ViewAccessor. */
    final String kind;
    /** The view link of a ViewLinkAccessor, the view definition of a ViewAccessor. */
    final String target;

    AttributeDefImpl(Element element, int index) {
        this.index = index;
        kind = element.getTagName();
        name = element.getAttribute("Name");
        type = element.getAttribute("Type");
        boolean queried = kind.equals("ViewAttribute") && !"false".equals(element.getAttribute("IsQueriable"));
        alias = queried ? element.getAttribute("AliasName") : null;
        entityUsage = element.hasAttribute("EntityUsage") ? element.getAttribute("EntityUsage") : null;
        entityAttrName = element.getAttribute("EntityAttrName");
        target = kind.equals("ViewLinkAccessor") ? element.getAttribute("ViewLink") : element.getAttribute("ViewObjectName");
    }

    boolean isAccessor() {
        return !kind.equals("ViewAttribute");
    }

    public String getName() {
        return name;
    }

    /**
     * Converts a JDBC or user value to the Java type a definition names, as ADF does on fetch and
     * on setAttribute; other types pass unchanged.
     */
    static Object convert(Object value, String type) {
        if (value == null || type == null) {
            return value;
        }
        try {
            switch (type) {
            case "java.lang.String":
                return value.toString();
            case "java.lang.Integer":
                return value instanceof Integer ? value : new Number(value).intValue();
            case "java.math.BigDecimal":
                return new Number(value).bigDecimalValue();
            case "oracle.jbo.domain.Number":
                return new Number(value);
            case "oracle.jbo.domain.Date":
                return value instanceof Date ? value : new Date(value);
            default:
                return value;
            }
        } catch (SQLException | IllegalArgumentException e) {
            throw new JboException("JBO-25009: Cannot create an object of type " + type + " from value " + value);
        }
    }

    /**
     * The value JDBC takes for a domain value.
     */
    static Object toJdbc(Object value) {
        if (value instanceof Number) {
            return ((Number)value).bigDecimalValue();
        }
        return value instanceof Date ? ((Date)value).timestampValue() : value;
    }
}
