package batchpayment.model.entities;

import oracle.jbo.server.EntityImpl;

/**
 * Adds no behaviour to the framework's base entity class.
 */
public class ApPaySumEOImpl extends EntityImpl {
    public ApPaySumEOImpl() {
    }
}
