/*
 * Defines a persistent, serializable entity that holds a configuration input as XML text and links
 * it to a service configuration version. Its static EntityField constants name the two attributes
 * by their property strings, "xml" and "configuration", matching the getter and setter pairs.
 * Cloning, identifier creation and named extended attributes complete the contract.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/** 
* This entity holds the XML input of a service configuration version.
**/
@SuppressWarnings({"unchecked", "unused"} )
public  interface ConfigurationInput
       extends Serializable, Persistent, Trackable, Cloneable {

	  // Refers to the xml property by name; the string must stay in step with getXml and setXml if
	  // either is renamed.
	  final static  EntityField 	_xml = new EntityField(ConfigurationInput.class, "xml");

	  final static  EntityField 	_configuration = new EntityField(ConfigurationInput.class, "configuration");

      public abstract Object clone();
      public abstract Class getEntityType();
      public abstract Identifier makeIdentifier();


      /** 
      * The configuration input as XML text.
      */
      public abstract String getXml();
      /** 
      * The configuration input as XML text.
      */
      public abstract void setXml( String xml );

      // The service configuration version this input is linked to.
      public abstract ServiceConfigurationVersion getConfiguration();
      public abstract void setConfiguration( ServiceConfigurationVersion configuration );

      
      public abstract <T> T getExtendedAttribute( String name);
      public abstract Object setExtendedAttribute( String  name, Object value );
}
