package com.cynotix.DefaultJDMImpl.javax.datamining.task;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.ImportExportFormat;
import javax.datamining.JDMException;
import javax.datamining.NamedObject;

/**
 * This class is the factory for
 * {@link javax.datamining.task.ExportTask} objects. An
 * <code>ExportTaskFactory</code> is exposed through a {@link Connection}. The
 * actual creation is performed through the implementation of the
 * {@link javax.datamining.task.ExportTask} interface.
 * 
 *  
 */
public class ExportTaskFactoryImpl extends com.cynotix.JDMHelper.javax.datamining.task.ExportTaskFactoryImpl {

	public ExportTaskFactoryImpl(Connection iConnection) {
		super(iConnection);
	}

	protected javax.datamining.task.ExportTask doCreateExportTask(Connection iConnection) throws JDMException {
		// New tasks start with a null name and use the connection they are given.
		return new ExportTask(null, iConnection);		
	}

	/**
	 * This method tells whether a capability is supported for the given
	 * object type and format. By default all capabilities are supported.
	 * 
	 * @.predicate This operation implies no predicate.
	 * 
	 * @param iNamedObject
	 *            The object type for which we request the capability.
	 * @param iFormat
	 *            The format for which we request the capability.
	 * @return always true.
	 * 
	 * @.end
	 */
	public boolean supportsCapability(NamedObject iNamedObject, ImportExportFormat iFormat) {
		// Every type and format is reported as supported. Unsupported objects only fail during
		// export, with JDMException 1008.
		return true;
	}
}
