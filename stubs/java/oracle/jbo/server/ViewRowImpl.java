/*
 * Entity-based values are read and written on the entity row the transaction shares. An accessor's
 * row set is created on its first read and then kept in that attribute's slot.
 */
package oracle.jbo.server;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.Row;

/**
 * Stand-in for ADF's view row (stubs/, see README). Entity-based attributes live on the shared
 * entity rows, the others in this row's slots; accessor attributes hold their row sets. Reads and
 * writes by name go through getAttrInvokeAccessor and setAttrInvokeAccessor, which the row
 * classes override.
 */
public class ViewRowImpl implements Row {
    ViewObjectImpl viewObject;
    Object[] slots;
    EntityImpl[] entities;

    public ApplicationModule getApplicationModule() {
        return viewObject.applicationModule;
    }

    protected EntityImpl getEntity(int usage) {
        return entities[usage];
    }

    private AttributeDefImpl definition(int index) {
        return viewObject.definition.attributes.get(index);
    }

    private EntityImpl entityOf(AttributeDefImpl attribute) {
        return entities[viewObject.entityUsages.indexOf(attribute.entityUsage)];
    }

    protected Object getAttributeInternal(int index) {
        AttributeDefImpl attribute = definition(index);
        if (attribute.entityUsage != null) {
            return entityOf(attribute).get(attribute.entityAttrName);
        }
        if (attribute.isAccessor() && slots[index] == null) {
            slots[index] = viewObject.accessor(attribute, this);
        }
        return slots[index];
    }

    protected void setAttributeInternal(int index, Object value) {
        AttributeDefImpl attribute = definition(index);
        if (attribute.entityUsage != null) {
            entityOf(attribute).set(attribute.entityAttrName, value);
        } else {
            slots[index] = value;
        }
    }

    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        return getAttributeInternal(index);
    }

    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        setAttributeInternal(index, value);
    }

    @Override
    public Object getAttribute(String name) {
        AttributeDefImpl attribute = viewObject.definition.attribute(name);
        try {
            return getAttrInvokeAccessor(attribute.index, attribute);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    /**
     * Converts the value to the attribute's type first, as ADF does.
     */
    @Override
    public void setAttribute(String name, Object value) {
        AttributeDefImpl attribute = viewObject.definition.attribute(name);
        try {
            setAttrInvokeAccessor(attribute.index, AttributeDefImpl.convert(value, attribute.type), attribute);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    @Override
    public String[] getAttributeNames() {
        return viewObject.definition.attributes.stream().map(AttributeDefImpl::getName).toArray(String[]::new);
    }
}
