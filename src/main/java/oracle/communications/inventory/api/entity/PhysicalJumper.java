/*
 * Declares a physical jumper, an InterConnection holding a set of PhysicalJumperPhysicalPortRel
 * links to physical ports, versioned through BusinessInteractionEnabled with PipeVersion.
 */
package oracle.communications.inventory.api.entity;

import java.util.Set;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.platform.persistence.impl.EntityField;

public interface PhysicalJumper extends InterConnection, BusinessInteractionEnabled<PipeVersion>, Cloneable 
{
	public final static EntityField _physicalPorts = new EntityField(PhysicalJumper.class, "physicalPorts");

	/**
	 * The set holds relationship records rather than ports, and each record names one port and one
	 * jumper.
	 */
	public Set<PhysicalJumperPhysicalPortRel> getPhysicalPorts();
	public void setPhysicalPorts( Set<PhysicalJumperPhysicalPortRel> physicalPorts );

	public boolean isConsumableEntitySharable();

}
