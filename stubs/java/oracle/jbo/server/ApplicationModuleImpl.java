/*
 * Builds a module from its XML definition by reflection. It registers one view object per
 * ViewUsage and one view link per ViewLinkUsage, all over a single DBTransaction on the given
 * connection.
 */
package oracle.jbo.server;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.ViewObject;

import org.w3c.dom.Element;

/**
 * Stand-in for ADF's application module (stubs/, see README): the view object instances and view
 * link usages of its definition, and its transaction.
 */
public class ApplicationModuleImpl implements ApplicationModule {
    private final Map<String, ViewObjectImpl> viewObjects = new HashMap<>();
    private final Map<String, ViewLinkImpl> viewLinks = new HashMap<>();
    private DBTransaction transaction;

    /**
     * Builds the module that the definition names, over that connection.
     */
    public static ApplicationModule create(String definitionName, Connection connection) {
        Element definition = Definitions.load(definitionName);
        try {
            ApplicationModuleImpl module = (ApplicationModuleImpl)Class.forName(definition.getAttribute("ComponentClass"))
                .getDeclaredConstructor().newInstance();
            module.transaction = new DBTransaction(connection);
            for (Element usage : Definitions.children(definition, "ViewUsage")) {
                module.viewObjects.put(usage.getAttribute("Name"), module.createViewObject(usage.getAttribute("ViewObjectName")));
            }
            for (Element usage : Definitions.children(definition, "ViewLinkUsage")) {
                ViewObjectImpl source = module.viewObjects.get(Definitions.lastPart(usage.getAttribute("SrcViewUsageName")));
                ViewObjectImpl destination = module.viewObjects.get(Definitions.lastPart(usage.getAttribute("DstViewUsageName")));
                Definitions.Link link = Definitions.link(usage.getAttribute("ViewLinkObjectName"));
                module.viewLinks.put(usage.getAttribute("Name"), new ViewLinkImpl(link, source, destination));
            }
            return module;
        } catch (ReflectiveOperationException e) {
            throw new JboException(e);
        }
    }

    ViewObjectImpl createViewObject(String definitionName) {
        Definitions.View definition = Definitions.view(definitionName);
        try {
            ViewObjectImpl viewObject = definition.componentClass.isEmpty() ? new ViewObjectImpl()
                : (ViewObjectImpl)Class.forName(definition.componentClass).getDeclaredConstructor().newInstance();
            viewObject.definition = definition;
            viewObject.applicationModule = this;
            viewObject.entityUsages = java.util.List.copyOf(definition.entityUsages.keySet());
            return viewObject;
        } catch (ReflectiveOperationException e) {
            throw new JboException(e);
        }
    }

    @Override
    public ViewObject findViewObject(String name) {
        return viewObjects.get(name);
    }

    public ViewLinkImpl findViewLink(String name) {
        return viewLinks.get(name);
    }

    public DBTransaction getDBTransaction() {
        return transaction;
    }
}
