/*
 * Declares the persistent contract for one value a characteristic specification can use, adding
 * only cloning, identifier creation and named extended attributes to the serializable, time-bound
 * and tracked base types.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;

/** 
* represents a value a CharacteristicSpecification can use.
**/
@SuppressWarnings({"unchecked", "unused"} )
public  interface CharacteristicSpecValue
       extends Serializable, Persistent, TimeBound, Trackable, Cloneable {

      public abstract Object clone();
      public abstract Class getEntityType();
      public abstract Identifier makeIdentifier();

      // The caller's assignment target fixes T, so this signature itself checks no type.
      public abstract <T> T getExtendedAttribute( String name);
      public abstract Object setExtendedAttribute( String  name, Object value );
}
