/*
 * Supplies the concrete model creation and build steps for a mining build task. Each doCreate
 * method constructs a model of the matching kind, bound to this task's object identifier,
 * connection and application name. Each doBuild method fetches the build data set and the build
 * settings by name from the connection and passes them to buildModel. Building here means deriving
 * a model signature by pairing the data set's attributes with attribute types, attaching it to the
 * model, and reporting success.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.task;

import com.cynotix.DefaultJDMImpl.javax.datamining.association.AssociationModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.attributeimportance.AttributeImportanceModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.clustering.ClusteringModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataSet;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification.ClassificationModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression.RegressionModel;
import com.cynotix.JDMHelper.javax.datamining.association.AssociationSettings;
import com.cynotix.JDMHelper.javax.datamining.attributeimportance.AttributeImportanceSettings;
import com.cynotix.JDMHelper.javax.datamining.base.Model;
import com.cynotix.JDMHelper.javax.datamining.clustering.ClusteringSettings;
import com.cynotix.JDMHelper.javax.datamining.clustering.ClusteringSignatureAttribute;
import com.cynotix.JDMHelper.javax.datamining.clustering.SimilarityMatrix;
import com.cynotix.JDMHelper.javax.datamining.data.SignatureAttribute;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationSettings;
import com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionSettings;

import java.util.Iterator;
import java.util.Vector;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.MiningFunction;
import javax.datamining.NamedObject;
import javax.datamining.base.BuildSettings;
import javax.datamining.data.AttributeType;
import javax.datamining.data.LogicalData;
import javax.datamining.data.ModelSignature;
import javax.datamining.data.PhysicalAttribute;

public class BuildTask extends com.cynotix.JDMHelper.javax.datamining.task.BuildTask {

	/**
	 * The connection is cast to the default implementation's Connection before reaching the
	 * superclass, so any other Connection implementation fails here with a ClassCastException.
	 */
	public BuildTask(String iName, String iModelDescription, String iBuildSettingName, String iModelName, String iBuilDataName, String iApplicationName, String iValidationDataName, Connection iConnection) throws JDMException {
		super(iName, iModelDescription, iBuildSettingName, iModelName, iBuilDataName, iApplicationName, iValidationDataName, (com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection) iConnection);
	}

	@Override
	protected Model doCreateClusteringModel(String iModelName, ClusteringSettings iSettings) throws JDMException {
		return new com.cynotix.DefaultJDMImpl.javax.datamining.clustering.ClusteringModel(getObjectIdentifier(), iModelName, iSettings, (com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection) getConnection(), getApplicationName());
	}

	@Override
	public Model doCreateClassificationModel(String iModelName, ClassificationSettings iClassificationSettings) throws JDMException {
		// Supervised models also get the target attribute name from the settings, so the settings
		// must name their target before the model is created.
		return new ClassificationModel(getObjectIdentifier(), iModelName, iClassificationSettings, (com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection) getConnection(), getApplicationName(), iClassificationSettings.getTargetAttributeName());
	}

	@Override
	public Model doCreateRegressionModel(String iModelName, RegressionSettings iRegressionSettings) throws JDMException {
		return new RegressionModel(getObjectIdentifier(), iModelName, iRegressionSettings, (com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection) getConnection(), getApplicationName(), iRegressionSettings.getTargetAttributeName());
	}

	@Override
	public Model doCreateAttributeImportanceModel(String iModelName, AttributeImportanceSettings iAttributeImportanceSettings) throws JDMException {
		// Attribute importance models also take the settings' maximum attribute count along with
		// the target name.
		return new AttributeImportanceModel(getObjectIdentifier(), iModelName, iAttributeImportanceSettings, (com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection) getConnection(), getApplicationName(), iAttributeImportanceSettings.getTargetAttributeName(), iAttributeImportanceSettings.getMaxAttributeCount());
	}

	@Override
	protected ExecutionState doBuildClusteringModel(Model iModel) throws JDMException {
		ClusteringModel lModel = (ClusteringModel) iModel;
		// The build data set is looked up by the task's build data name on every build, so it must
		// already be saved in the repository as a physical data set.
		PhysicalDataSet lPhysicalDataSet = (PhysicalDataSet) getConnection().retrieveObject(getBuildDataName(), NamedObject.physicalDataSet);
		ClusteringSettings lClusteringSettings = (ClusteringSettings) getBuildSettings(getBuildSettingsName());
		return buildModel(lModel, lPhysicalDataSet, lClusteringSettings);
	}

	@Override
	protected ExecutionState doBuildRegressionModel(Model iModel) throws JDMException {
		// The cast to the default implementation's Model gives buildModel access to
		// setModelSignature and the warning and error message lists.
		com.cynotix.DefaultJDMImpl.javax.datamining.base.Model lModel = (com.cynotix.DefaultJDMImpl.javax.datamining.base.Model) iModel;
		PhysicalDataSet lPhysicalDataSet = (PhysicalDataSet) getConnection().retrieveObject(getBuildDataName(), NamedObject.physicalDataSet);
		RegressionSettings lRegressionSettings = (RegressionSettings) getBuildSettings(getBuildSettingsName());
		return buildModel(lModel, lPhysicalDataSet, lRegressionSettings);
	}

	@Override
	protected ExecutionState doBuildClassificationModel(Model iModel) throws JDMException {
		com.cynotix.DefaultJDMImpl.javax.datamining.base.Model lModel = (com.cynotix.DefaultJDMImpl.javax.datamining.base.Model) iModel;
		PhysicalDataSet lPhysicalDataSet = (PhysicalDataSet) getConnection().retrieveObject(getBuildDataName(), NamedObject.physicalDataSet);
		ClassificationSettings lClassificationSettings = (ClassificationSettings) getBuildSettings(getBuildSettingsName());
		return buildModel(lModel, lPhysicalDataSet, lClassificationSettings);
	}

	public ExecutionState doBuildAttributeImportanceModel(Model iModel) throws JDMException {
		com.cynotix.DefaultJDMImpl.javax.datamining.base.Model lModel = (com.cynotix.DefaultJDMImpl.javax.datamining.base.Model) iModel;
		PhysicalDataSet lPhysicalDataSet = (PhysicalDataSet) getConnection().retrieveObject(getBuildDataName(), NamedObject.physicalDataSet);
		AttributeImportanceSettings lAttributeImportanceSettings = (AttributeImportanceSettings) getBuildSettings(getBuildSettingsName());
		return buildModel(lModel, lPhysicalDataSet, lAttributeImportanceSettings);
	}

	/**
	 * Association settings get no signature and yield null. For every other function, attribute
	 * types come from the logical data when the settings use it, or else from the physical data
	 * set. Physical attributes are then paired in order with the next attribute type. For example,
	 * physical attributes age and income with types numerical and categorical give two signature
	 * attributes. The type list must hold at least as many entries as there are physical
	 * attributes, or next() throws NoSuchElementException.
	 */
	public ModelSignature getModelSignature(PhysicalDataSet iPhysicalDataSet, BuildSettings iBuildSettings) throws JDMException {
		Iterator lAttributeTypesIterator;
		if (iBuildSettings.getMiningFunction().equals(MiningFunction.association)) {
			return null;
		} else {
			Vector lSignatureVector = new Vector();
			// isLogicalDataUsed exists only on the helper BuildSettings, so settings from another
			// implementation fail this cast.
			if (((com.cynotix.JDMHelper.javax.datamining.base.BuildSettings) iBuildSettings).isLogicalDataUsed()) {
				LogicalData lLogicalData = null;
				// Logical data embedded in the settings is used only when no logical data name is
				// set. Otherwise the named object is loaded from the repository.
				if (iBuildSettings.getLogicalDataName() == null)
					lLogicalData = iBuildSettings.getLogicalData();
				else
					lLogicalData = (LogicalData) getConnection().retrieveObject(iBuildSettings.getLogicalDataName(), NamedObject.logicalData);
				lAttributeTypesIterator = getAttributeType(lLogicalData).iterator();
			} else {
				lAttributeTypesIterator = getAttributeType(iPhysicalDataSet).iterator();
			}

			Iterator lPhysicalIterator = iPhysicalDataSet.getAttributes().iterator();

			// Clustering settings take a separate path that also records the comparison function
			// and similarity matrix for each attribute.
			if (iBuildSettings instanceof javax.datamining.clustering.ClusteringSettings) {
				lSignatureVector = getClusteringSignatureAttribute(iPhysicalDataSet, lAttributeTypesIterator, (ClusteringSettings) iBuildSettings);
			} else {
				while (lPhysicalIterator.hasNext()) {
					PhysicalAttribute lPhysicalAttribute = (PhysicalAttribute) lPhysicalIterator.next();
					SignatureAttribute lSignatureAttribute = new SignatureAttribute(lPhysicalAttribute.getName(),
							(AttributeType) lAttributeTypesIterator.next(),
							lPhysicalAttribute.getDataType());
					lSignatureVector.add(lSignatureAttribute);
				}
			}
			return new com.cynotix.JDMHelper.javax.datamining.data.ModelSignature(lSignatureVector);
		}
	}

	/**
	 * Walks the data set's attributes in order, consuming one attribute type per attribute from
	 * the shared iterator. When an attribute has no similarity matrix, its similarity scale is -1.
	 * Otherwise the scale is the matrix entry for the attribute against itself, so a matrix giving
	 * 0.5 for (age, age) yields a scale of 0.5.
	 */
	private Vector getClusteringSignatureAttribute(PhysicalDataSet iDataSet, Iterator iAttributeTypesIterator, javax.datamining.clustering.ClusteringSettings iSettings) throws JDMException {
		PhysicalAttribute lPhysicalAttribute;
		Vector lSignatureVector = new Vector();
		Iterator lPhysicalIterator = iDataSet.getAttributes().iterator();

		ClusteringSignatureAttribute lSignatureAttribute;
		while (lPhysicalIterator.hasNext()) {
			lPhysicalAttribute = (PhysicalAttribute) lPhysicalIterator.next();
			SimilarityMatrix lSimilarityMatrix = (SimilarityMatrix) iSettings.getSimilarityMatrix(lPhysicalAttribute.getName());
			double lSimilarityScale;
			if (lSimilarityMatrix == null)
				lSimilarityScale = -1;
			else
				lSimilarityScale = lSimilarityMatrix.getValue(lPhysicalAttribute.getName(), lPhysicalAttribute.getName());
			lSignatureAttribute = new ClusteringSignatureAttribute(lPhysicalAttribute.getName(),
					(AttributeType) iAttributeTypesIterator.next(),
					lPhysicalAttribute.getDataType(),
					iSettings.getAttributeComparisonFunction(lPhysicalAttribute.getName()),
					lSimilarityMatrix,
					lSimilarityScale);
			lSignatureVector.add(lSignatureAttribute);
		}
		return lSignatureVector;
	}

	/**
	 * Joins each list into one string, placing a newline before every message. Two warnings a and
	 * b become "\na\nb". A list with no messages leaves its string null.
	 */
	private void setVerificationReport(Vector iWarningMesssages, Vector iErrorMessages) {
		String lWarningsMessages = null;
		String lErrorsMessages = null;
		if (iErrorMessages.size() != 0) {
			lErrorsMessages = "";
			for (int lMessageIndex = 0; lMessageIndex < iErrorMessages.size(); lMessageIndex++) {
				lErrorsMessages = lErrorsMessages.concat("\n").concat((String) iErrorMessages.get(lMessageIndex));
			}
		}
		if (iWarningMesssages.size() != 0) {
			lWarningsMessages = "";
			for (int lMessageIndex = 0; lMessageIndex < iWarningMesssages.size(); lMessageIndex++) {
				lWarningsMessages = lWarningsMessages.concat("\n").concat((String) iWarningMesssages.get(lMessageIndex));
			}
		}
	}

	@Override
	protected void doRequestStop() {
	}

	/**
	 * Success is returned whenever signature creation does not throw. Any JDMException from
	 * retrieving logical data or from the casts propagates to the caller instead of becoming an
	 * error state.
	 */
	private ExecutionState buildModel(com.cynotix.DefaultJDMImpl.javax.datamining.base.Model iModel, PhysicalDataSet iDataSet, BuildSettings iBuildSettings) throws JDMException {
		iModel.setModelSignature(getModelSignature(iDataSet, iBuildSettings));
		ExecutionState lOutputExecutionState = ExecutionState.success;
		setVerificationReport(iModel.getWarningMessages(), iModel.getErrorMessages());
		return lOutputExecutionState;
	}

	/**
	 * Rejects null with JDMException code 1001. The attribute must be the default implementation's
	 * PhysicalAttribute, because its stored attribute type is read directly.
	 */
	public AttributeType getAttributeType(PhysicalAttribute iAttribute) throws JDMException {
		if (iAttribute == null)
			throw new JDMException(1001, "The required argument iAttribute is null. Supply a non null value.");
		return ((com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalAttribute) iAttribute).getAttributeType();
	}


	public Model doCreateAssociationModel(String iModelName, AssociationSettings iSettings) throws JDMException {
		return new AssociationModel(getObjectIdentifier(), iModelName, iSettings, (com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection) getConnection(), getApplicationName());
	}


	/**
	 * Follows the same steps as the other builds, but getModelSignature returns null for
	 * association settings, so the model's signature is set to null.
	 */
	public ExecutionState doBuildAssociationModel(Model iModel) throws JDMException {
		com.cynotix.DefaultJDMImpl.javax.datamining.base.Model lModel = (com.cynotix.DefaultJDMImpl.javax.datamining.base.Model) iModel;
		PhysicalDataSet lPhysicalDataSet = (PhysicalDataSet) getConnection().retrieveObject(getBuildDataName(), NamedObject.physicalDataSet);
		AssociationSettings lAssociationSettings = (AssociationSettings) getBuildSettings(getBuildSettingsName());
		return buildModel(lModel, lPhysicalDataSet, lAssociationSettings);
	}

}
