package oracle.jbo.server;

/**
 * Stand-in for ADF's view link usage (stubs/, see README): its destination instance holds only the
 * rows matching the source instance's current row.
 */
public class ViewLinkImpl {
    ViewLinkImpl(Definitions.Link link, ViewObjectImpl source, ViewObjectImpl destination) {
        destination.follow(source::getCurrentRow, link.sourceAttributes, link.destinationAttributes);
    }
}
