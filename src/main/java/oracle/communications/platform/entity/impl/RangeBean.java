package oracle.communications.platform.entity.impl;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import oracle.communications.inventory.api.entity.Range;
import oracle.communications.platform.annotations.ColumnIndex;

/** 
 * Bean implementaion class for Embeddable Type: Range
 * 
 */
@Embeddable
public class  RangeBean implements Range
{
    private static final long serialVersionUID = 1L;

    public RangeBean() {
        super();
    }

    /**
     * Both bounds are strings of at most 50 characters with a non-unique index, so many ranges may
     * share a bound. No ordering between lower and upper is checked here.
     */
    @ColumnIndex(unique = false)
    @Column(length=50)
    private String lowerValue;

    /**
     * Returns the value of the '<code>lowerValue</code>' field.
     * Minimum value of the range.
     * @return the '<code>lowerValue</code>' field value 
     */
    public String getLowerValue() {
        return this.lowerValue;
    }

    /**
     * Set the value of the '<code>lowerValue</code>' field.
     * Minimum value of the range.
     * @param value the field value to set 
     */
    public void setLowerValue(String value) {
        this.lowerValue = value;
    }

    @ColumnIndex(unique = false)
    @Column(length=50)
    private String upperValue;

    /**
     * Returns the value of the '<code>upperValue</code>' field.
     * Maximum value of the range.
     * @return the '<code>upperValue</code>' field value 
     */
    public String getUpperValue() {
        return this.upperValue;
    }

    /**
     * Set the value of the '<code>upperValue</code>' field.
     * Maximum value of the range.
     * @param value the field value to set 
     */
    public void setUpperValue(String value) {
        this.upperValue = value;
    }

    /**
     * No load-time fix-up is done for the two plain string bounds.
     */
    public void postLoad() {
    }

    /**
     * Returns a copy of this object.
     *
     * @return the clone
     */
    public Object clone() {
        RangeBean obj = new RangeBean();
        this.copyTo(obj);
        return obj;
    }

    /**
     * Copy the fields of this object into the given clone.
     *
     * @param obj the clone to populate
     */
    public void copyTo(RangeBean obj) {
      copyTo(obj, false);
    }

    /**
     * Copy this object's fields to the given clone.
     * @param obj the clone to populate
     * @param dirtyFieldOnly only consider the dirty fields
     */
     public void copyTo(RangeBean obj, boolean dirtyFieldOnly) {
        // A null target is ignored. dirtyFieldOnly has no effect here: both bounds are always
        // copied, nulls included.
        if (obj == null) return;
        obj.setLowerValue(this.getLowerValue() != null ? this.getLowerValue() : null);
        obj.setUpperValue(this.getUpperValue() != null ? this.getUpperValue() : null);
     }
}
