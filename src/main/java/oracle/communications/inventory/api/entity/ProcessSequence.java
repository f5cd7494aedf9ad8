/*
 * Declares a stored counter record identified by a SequenceProcessType and a context string,
 * holding an int nextValue. It is trackable and cloneable but, unlike most entities in this
 * package, neither time-bound nor access-controlled.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface ProcessSequence extends Serializable, Persistent, Trackable, Cloneable
{
    public static final EntityField _process = new EntityField(ProcessSequence.class, "process");
    public static final EntityField _context = new EntityField(ProcessSequence.class, "context");
    public static final EntityField _nextValue = new EntityField(ProcessSequence.class, "nextValue");

    public Object clone();

    public Class getEntityType();

    public Identifier makeIdentifier();

    public SequenceProcessType getProcess();

    public void setProcess(SequenceProcessType process);

    public String getContext();

    public void setContext(String context);

    /**
     * nextValue is a primitive int, so it is never null and cannot exceed Integer.MAX_VALUE
     * (2147483647). Adding 1 at that value wraps to Integer.MIN_VALUE.
     */
    public int getNextValue();

    public void setNextValue(int nextValue);

    public <T> T getExtendedAttribute(String attributeName);

    public Object setExtendedAttribute(String attributeName, Object object);
}
