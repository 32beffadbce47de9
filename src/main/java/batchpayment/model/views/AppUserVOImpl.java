/*
 * Wraps the view object's two named where-clause bind parameters, BindUserId and SlocBind, in
 * typed Integer accessors; a value set here only affects rows after the query is executed again.
 */
package batchpayment.model.views;

import oracle.jbo.server.ViewObjectImpl;

public class AppUserVOImpl extends ViewObjectImpl {
    public AppUserVOImpl() {
    }

    public Integer getBindUserId() {
        return (Integer)getNamedWhereClauseParam("BindUserId");
    }

    public void setBindUserId(Integer value) {
        setNamedWhereClauseParam("BindUserId", value);
    }

    public Integer getSlocBind() {
        return (Integer)getNamedWhereClauseParam("SlocBind");
    }

    public void setSlocBind(Integer value) {
        setNamedWhereClauseParam("SlocBind", value);
    }
}
