/*
 * Extends Specification with activity scheduling data: an int duration, an allowed user group,
 * instruction text, and critical and milestone flags. It is marked Cloneable but does not itself
 * redeclare clone.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

public interface ActivitySpecification extends Specification, Cloneable {

    public static final EntityField _duration = new EntityField(ActivitySpecification.class, "duration");
    public static final EntityField _allowedUserGroup = new EntityField(ActivitySpecification.class, "allowedUserGroup");
    public static final EntityField _instructions = new EntityField(ActivitySpecification.class, "instructions");
    /**
     * The boolean accessors are named getIsCritical and getIsMilestone, so their bean property
     * names are "isCritical" and "isMilestone", matching these constant strings.
     */
    public static final EntityField _isCritical = new EntityField(ActivitySpecification.class, "isCritical");
    public static final EntityField _isMilestone = new EntityField(ActivitySpecification.class, "isMilestone");

    /**
     * An int here, while Activity.getDuration returns a long; no unit is stated in this interface.
     */
    public int getDuration();

    public void setDuration(int duration);

    public String getAllowedUserGroup();

    public void setAllowedUserGroup(String allowedUserGroup);

    public String getInstructions();

    public void setInstructions(String value);

    public boolean getIsCritical();

    public void setIsCritical(boolean value);

    public boolean getIsMilestone();

    public void setIsMilestone(boolean value);
}
