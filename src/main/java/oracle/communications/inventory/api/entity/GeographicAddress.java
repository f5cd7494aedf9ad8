package oracle.communications.inventory.api.entity;

import java.util.ArrayList;

import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A GeographicAddress is a type of location. It represents a postal address in a 
 * country, including addresses for PO boxes.
 */
public interface GeographicAddress extends GeographicPlace,ConfigurationReferenceEnabled, Cloneable, ConsumableResource
{
  /** Entity field constant for entity field 'currentAssignment'. */
  public static final EntityField _currentAssignment = new EntityField(GeographicAddress.class,"currentAssignment");

  /**
   * getter on entity field - 'currentAssignment'
   * explicitly represents the 1:M association role 'currentAssignment'
   *
   * @return GeographicAddressAssignment which is the current assignment for this  GeographicAddress.
   */
  public GeographicAddressAssignment getCurrentAssignment();
  /**
   * setter on entity field - 'currentAssignment'
   * explicitly represents the 1:M association role 'currentAssignment'
   *
   * @param currentAssignment the current assignment for this  GeographicAddress.
   */
  public void setCurrentAssignment(GeographicAddressAssignment  currentAssignment);
  

  /**
   * 
   * Return Location related to the GeographicAddress via a PlaceRel
   * @return  ArrayList<PlaceRel>
   */
  public ArrayList<PlaceRel> getLocations();
  
  /**
   * 
   * Return AddressRange related to the GeographicAddress via a PlaceRel
   * @return  ArrayList<PlaceRel>
   */
  public ArrayList<PlaceRel> getAddressRange();
  
  /**
   * 
   * Return Sites related to the GeographicAddress via a PlaceRel
   * @return  ArrayList<PlaceRel>
   */
  public ArrayList<PlaceRel> getSites();
  
  
  /**
   * The getDisplayInfo method is invokded to return the ID, Name and Description
   * and id of the GeographicAddress uniquely. 
   *
   * @return String
   */
  public String getDisplayInfo();
}
