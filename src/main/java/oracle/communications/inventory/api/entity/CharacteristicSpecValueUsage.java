package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;

/** 
* entity of type characteristicspecvalueusage specifies how the CharacteristicSpecvalue should be appear (simple values) in a given context as specified by the parent CharacteristicSpecUsage
**/
@SuppressWarnings({"unchecked", "unused"} )
public  interface CharacteristicSpecValueUsage
       extends Serializable, Persistent, TimeBound, Trackable, Cloneable {

      // Has no EntityField constants or accessors of its own. Instances appear in
      // CharacteristicSpecUsage.getValues(), and everything else comes from the extended
      // interfaces or extended attributes.
      public abstract Object clone();
      public abstract Class getEntityType();
      public abstract Identifier makeIdentifier();

      public abstract <T> T getExtendedAttribute( String name);
      public abstract Object setExtendedAttribute( String  name, Object value );
}
