/*
 * Loads the model's XML definitions from the classpath and caches the parsed view, entity and view
 * link records by full name in a static map that is never cleared. Making a View loads and caches
 * each entity it uses first. A missing file gives JBO-25002, and any other failure is wrapped in a
 * JboException.
 */
package oracle.jbo.server;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.JboException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Part of the ADF runtime stand-in (stubs/, see README): reads the model's XML definitions from the
 * classpath (a.b.C is a/b/C.xml) and keeps what the runtime uses of each.
 */
final class Definitions {
    private static final Map<String, Object> cache = new HashMap<>();

    private Definitions() {
    }

    static Element load(String fullName) {
        String path = fullName.replace('.', '/') + ".xml";
        try (InputStream in = Definitions.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new JboException("JBO-25002: Definition " + fullName + " not found");
            }
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (JboException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    static List<Element> children(Element parent, String... tags) {
        List<Element> found = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && List.of(tags).contains(((Element)n).getTagName())) {
                found.add((Element)n);
            }
        }
        return found;
    }

    static String lastPart(String fullName) {
        return fullName.substring(fullName.lastIndexOf('.') + 1);
    }

    static View view(String fullName) {
        return (View)cached(fullName, () -> new View(load(fullName)));
    }

    static Entity entity(String fullName) {
        return (Entity)cached(fullName, () -> new Entity(fullName, load(fullName)));
    }

    static Link link(String fullName) {
        return (Link)cached(fullName, () -> new Link(load(fullName)));
    }

    /** A view definition reads its entities while it is made, so this is no computeIfAbsent. */
    private static synchronized Object cached(String fullName, Supplier<Object> make) {
        Object definition = cache.get(fullName);
        if (definition == null) {
            definition = make.get();
            cache.put(fullName, definition);
        }
        return definition;
    }

    /** A ViewObject: its classes, bind variables, entity usages, query and attributes. */
    static final class View {
        final String componentClass;
        final String rowClass;
        final List<String> variables = new ArrayList<>();
        final Map<String, Entity> entityUsages = new LinkedHashMap<>();
        final String query;
        final List<AttributeDefImpl> attributes = new ArrayList<>();
        final Map<String, Integer> indexes = new HashMap<>();

        View(Element e) {
            componentClass = e.getAttribute("ComponentClass");
            rowClass = e.getAttribute("RowClass");
            for (Element v : children(e, "Variable")) {
                variables.add(v.getAttribute("Name"));
            }
            for (Element u : children(e, "EntityUsage")) {
                entityUsages.put(u.getAttribute("Name"), entity(u.getAttribute("Entity")));
            }
            List<Element> sql = children(e, "SQLQuery");
            query = sql.isEmpty() ? null : sql.get(0).getTextContent().trim();
            for (Element a : children(e, "ViewAttribute", "ViewLinkAccessor", "ViewAccessor")) {
                AttributeDefImpl def = new AttributeDefImpl(a, attributes.size());
                attributes.add(def);
                indexes.put(def.name, def.index);
            }
        }

        AttributeDefImpl attribute(String name) {
            Integer index = indexes.get(name);
            if (index == null) {
                throw new JboException("JBO-25058: Definition " + name + " of type Attribute is not found");
            }
            return attributes.get(index);
        }
    }

    /** An Entity: its table, row class and attributes with their columns and primary key. */
    static final class Entity {
        final String name;
        final String table;
        final String rowClass;
        final Map<String, String> columns = new LinkedHashMap<>();
        final List<String> primaryKey = new ArrayList<>();

        Entity(String name, Element e) {
            this.name = name;
            table = e.getAttribute("DBObjectName");
            rowClass = e.getAttribute("RowClass");
            for (Element a : children(e, "Attribute")) {
                columns.put(a.getAttribute("Name"), a.getAttribute("ColumnName"));
                if ("true".equals(a.getAttribute("PrimaryKey"))) {
                    primaryKey.add(a.getAttribute("Name"));
                }
            }
        }
    }

    /** A ViewLink: the source end's attributes and the destination end's, in pairs. */
    static final class Link {
        final String destination;
        final List<String> sourceAttributes = new ArrayList<>();
        final List<String> destinationAttributes = new ArrayList<>();

        Link(Element e) {
            String dest = null;
            for (Element end : children(e, "ViewLinkDefEnd")) {
                boolean source = "true".equals(end.getAttribute("Source"));
                if (!source) {
                    dest = end.getAttribute("Owner");
                }
                // Items keep only the part after the last dot, so a value a.b.Attr is stored as
                // Attr.
                for (Element array : children(end, "AttrArray")) {
                    for (Element item : children(array, "Item")) {
                        (source ? sourceAttributes : destinationAttributes).add(lastPart(item.getAttribute("Value")));
                    }
                }
            }
            destination = dest;
        }
    }
}
