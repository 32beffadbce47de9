/*
 * Drives the model as the page would: each input line runs one command against the application
 * module, and the FacesMessages raised during it are printed after its output. The call command
 * looks for a public method of the module with that name and argument count and converts each word
 * to Integer, Timestamp, Boolean or String to match its parameters.
 */
package stubs;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.el.ELContext;
import javax.el.ELProcessor;
import javax.el.ExpressionFactory;
import javax.faces.application.Application;
import javax.faces.application.ApplicationWrapper;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;

/**
 * Stand-in for the batch-payment screen (stubs/, see README): does what the page, its task flow
 * and ADF Faces do for the model and no more. It creates the application module, makes a
 * FacesContext current whose EL knows pageFlowScope and bundle and which collects the messages
 * added, and reads one command a line from standard input:
 * set NAME VALUE, call METHOD ARG..., show INSTANCE, row INSTANCE N, attr INSTANCE NAME VALUE.
 */
public class BatchpayConsole extends FacesContextWrapper {
    private final ApplicationModule module;
    private final Map<String, Object> pageFlowScope = new HashMap<>();
    private final List<FacesMessage> messages = new ArrayList<>();
    private final ELProcessor el = new ELProcessor();
    private final Application application;

    public BatchpayConsole() {
        // Wraps a null FacesContext, so any FacesContext method not overridden here throws a
        // NullPointerException, unlike a real JSF context.
        super(null);
        el.defineBean("pageFlowScope", pageFlowScope);
        el.defineBean("bundle", ResourceBundle.getBundle("batchpayment.view.bundle.Resource"));
        ExpressionFactory factory = el.getELManager().getExpressionFactory();
        // Likewise, only getExpressionFactory works on this Application; its other methods reach
        // the null wrapped one.
        application = new ApplicationWrapper(null) {
            @Override
            public ExpressionFactory getExpressionFactory() {
                return factory;
            }
        };
        setCurrentInstance(this);
        module = Configuration.createRootApplicationModule("batchpayment.model.module.BatchpayAM", "BatchpayAMLocal");
    }

    public ApplicationModule getModule() {
        return module;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public ELContext getELContext() {
        return el.getELManager().getELContext();
    }

    @Override
    public void addMessage(String clientId, FacesMessage message) {
        // Ignores clientId and keeps messages in order of arrival, whereas JSF also keeps them per
        // client id for getMessages(clientId).
        messages.add(message);
    }

    @Override
    public List<FacesMessage> getMessageList() {
        return messages;
    }

    /**
     * Runs one command line and returns what it prints; an error prints its message.
     */
    public String run(String line) {
        String[] words = line.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        messages.clear();
        try {
            switch (words[0]) {
            case "set":
                set(words[1], words.length > 2 ? String.join(" ", Arrays.copyOfRange(words, 2, words.length)) : null);
                break;
            case "call":
                out.append("= ").append(call(words[1], Arrays.copyOfRange(words, 2, words.length))).append('\n');
                break;
            case "show":
                show(instance(words[1]), out);
                break;
            case "row":
                if (!instance(words[1]).setCurrentRowAtRangeIndex(Integer.parseInt(words[2]))) {
                    out.append("no row ").append(words[2]).append('\n');
                }
                break;
            case "attr":
                instance(words[1]).getCurrentRow().setAttribute(words[2], value(words.length > 3 ? words[3] : "null"));
                break;
            default:
                if (!words[0].isEmpty() && !words[0].startsWith("#")) {
                    out.append("commands: set, call, show, row, attr\n");
                }
            }
        } catch (Exception e) {
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            out.append("error: ").append(cause).append('\n');
        }
        for (FacesMessage m : messages) {
            out.append(m.getSeverity()).append(": ").append(m.getSummary());
            out.append(m.getDetail() == null || m.getDetail().equals(m.getSummary()) ? "" : " - " + m.getDetail()).append('\n');
        }
        return out.toString();
    }

    /** A page-flow value; a dotted name sets a value of a nested map. */
    @SuppressWarnings("unchecked")
    private void set(String name, String value) {
        Map<String, Object> scope = pageFlowScope;
        String[] path = name.split("\\.");
        for (int i = 0; i < path.length - 1; i++) {
            scope = (Map<String, Object>)scope.computeIfAbsent(path[i], k -> new HashMap<String, Object>());
        }
        scope.put(path[path.length - 1], value);
    }

    private ViewObject instance(String name) {
        ViewObject viewObject = module.findViewObject(name);
        if (viewObject == null) {
            throw new IllegalArgumentException("no view object instance " + name);
        }
        return viewObject;
    }

    private Object call(String name, String[] args) throws Exception {
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    values[i] = convert(args[i], method.getParameterTypes()[i]);
                }
                return method.invoke(module, values);
            }
        }
        throw new IllegalArgumentException("no method " + name + " with " + args.length + " arguments");
    }

    private static Object value(String text) {
        return text.equals("null") ? null : text;
    }

    private static Object convert(String text, Class<?> type) {
        if (text.equals("null")) {
            return null;
        }
        if (type == Integer.class || type == int.class) {
            return Integer.valueOf(text);
        }
        if (type == Timestamp.class) {
            return Timestamp.valueOf(text.length() == 10 ? text + " 00:00:00" : text);
        }
        return type == Boolean.class ? Boolean.valueOf(text) : text;
    }

    private static void show(ViewObject viewObject, StringBuilder out) {
        Row current = viewObject.getCurrentRow();
        RowSetIterator rows = viewObject.createRowSetIterator(null);
        for (int n = 0; rows.hasNext(); n++) {
            Row row = rows.next();
            out.append(row == current ? "* " : "  ").append(n).append(':');
            for (String name : row.getAttributeNames()) {
                out.append(' ').append(name).append('=');
                try {
                    Object value = row.getAttribute(name);
                    out.append(value instanceof RowIterator ? "[" + ((RowIterator)value).getRowCount() + " rows]" : value);
                } catch (RuntimeException e) {
                    out.append("<").append(e).append('>');
                }
            }
            out.append('\n');
        }
        rows.closeRowSetIterator();
        out.append(viewObject.getRowCount()).append(" rows\n");
    }

    public static void main(String[] args) throws Exception {
        BatchpayConsole console = new BatchpayConsole();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.print(console.run(line));
        }
    }
}
