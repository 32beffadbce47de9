/*
 * A view object that reads and writes its four numeric bind variables by name through the named
 * where-clause parameters.
 */
package batchpayment.model.views;

import oracle.jbo.domain.Number;
import oracle.jbo.server.ViewObjectImpl;

public class SearchCOADualVOImpl extends ViewObjectImpl {
    public SearchCOADualVOImpl() {
    }
    
    public Number getAmt1bind1(){
    // Each getter casts the stored value to oracle.jbo.domain.Number, so a value of another type
    // under that name throws ClassCastException.
    return (Number) getNamedWhereClauseParam("Amt1bind1");
    } 
    
    public void setAmt1bind1(Number value){
    setNamedWhereClauseParam("Amt1bind1",value);
    } 
    
    public Number getAmt2bind2(){
    return (Number) getNamedWhereClauseParam("Amt2bind2");
    } 
    
    public void setAmt2bind2(Number value){
    setNamedWhereClauseParam("Amt2bind2",value);
    } 
    
    public Number getAmt3bind3(){
    return (Number) getNamedWhereClauseParam("Amt3bind3");
    } 
    
    public void setAmt3bind3(Number value){
    setNamedWhereClauseParam("Amt3bind3",value);
    } 
    
    public Number getAmt4bind4(){
    return (Number) getNamedWhereClauseParam("Amt4bind4");
    } 
    
    public void setAmt4bind4(Number value){
    setNamedWhereClauseParam("Amt4bind4",value);
    } 
}
