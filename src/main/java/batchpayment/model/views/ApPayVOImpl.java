/*
 * Relies wholly on the inherited view object base class, with an empty constructor.
 */
package batchpayment.model.views;

import oracle.jbo.server.ViewObjectImpl;

public class ApPayVOImpl extends ViewObjectImpl {
    public ApPayVOImpl() {
    }
}
