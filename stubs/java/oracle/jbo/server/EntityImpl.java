package oracle.jbo.server;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Stand-in for ADF's entity row (stubs/, see README): one table row, shared by primary key by every
 * view row of the transaction, with the database's values and the changes not yet committed.
 */
public class EntityImpl {
    Definitions.Entity definition;
    final Map<String, Object> values = new HashMap<>();
    final Map<String, Object> databaseValues = new HashMap<>();
    final Set<String> changed = new LinkedHashSet<>();

    /**
     * Takes freshly fetched values; attributes changed in this transaction keep their new value.
     */
    void refresh(Map<String, Object> fetched) {
        databaseValues.putAll(fetched);
        for (Map.Entry<String, Object> e : fetched.entrySet()) {
            if (!changed.contains(e.getKey())) {
                values.put(e.getKey(), e.getValue());
            }
        }
    }

    Object get(String attribute) {
        return values.get(attribute);
    }

    void set(String attribute, Object value) {
        if (!Objects.equals(values.get(attribute), value)) {
            values.put(attribute, value);
            changed.add(attribute);
        }
    }
}
