package database;

import java.util.ArrayList;

import org.eclipse.persistence.config.SessionCustomizer;
import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.internal.databaseaccess.DatasourcePlatform;
import org.eclipse.persistence.internal.helper.DatabaseField;
import org.eclipse.persistence.mappings.DatabaseMapping;
import org.eclipse.persistence.sequencing.NativeSequence;
import org.eclipse.persistence.sequencing.Sequence;
import org.eclipse.persistence.sessions.Session;

/**
 * Part of the database stand-in: the code targets a vendor database that can't run here, and H2
 * in memory (database.properties) takes its place. Before the tables are created this maps the
 * column definitions H2 refuses to H2 types, and lets the id generators use H2 sequences, since
 * H2 2.x has no identity call for EclipseLink to read the new id back.
 */
public class H2Customizer implements SessionCustomizer {

	public void customize(Session session) {
		for (ClassDescriptor descriptor : session.getDescriptors().values()) {
			for (DatabaseMapping mapping : descriptor.getMappings()) {
				DatabaseField field = mapping.getField();
				if (field == null || field.getColumnDefinition() == null) {
					continue;
				}
				if (field.getColumnDefinition().equals("TIMESTAMP WITH LOCAL TIME ZONE")) {
					field.setColumnDefinition("TIMESTAMP");
				} else if (field.getColumnDefinition().equals("MDSYS.SDO_GEOMETRY")) {
					field.setColumnDefinition("VARBINARY");
				}
			}
		}
		DatasourcePlatform platform = (DatasourcePlatform) session.getDatasourcePlatform();
		for (Object value : new ArrayList<Object>(platform.getSequences().values())) {
			Sequence sequence = (Sequence) value;
			if (sequence instanceof NativeSequence) {
				platform.addSequence(new NativeSequence(sequence.getName(), sequence.getPreallocationSize(), false));
			}
		}
	}
}
