package com.cynotix.DefaultJDMImpl.javax.datamining.clustering;

import com.cynotix.DefaultJDMImpl.javax.datamining.base.Model;
import com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalAttribute;
import com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataSet;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.DefaultJDMImpl.javax.datamining.rule.Rule;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import javax.datamining.base.ModelDetail;
import javax.datamining.clustering.ClusteringModelProperty;
import javax.datamining.data.AttributeType;

/**
 * <code>ClusteringModel</code> is an interface that represents the output model
 * from applying a data mining model algorithm to a training dataset.
 */
public class ClusteringModel extends Model implements javax.datamining.clustering.ClusteringModel{
	/**
	 * Clusters and rules are filled in the same loop, so entry i of each list belongs together.
	 */
	private Vector mClustersList;
	private Collection mRules = new Vector();

	/**
	 * Constructor
	 * Creates a new 'ClusteringModel' object.
     *
     * @param iTaskId a task identifier.
     * @param iName the model name.
     * @param iClusteringSettings the 'ClusteringSettings' object.
     * @param iConnection a 'Connection' object.
     * @param iApplicationName an application name.
	 */
	public ClusteringModel(String iTaskId, 
                            String iName,
                            com.cynotix.JDMHelper.javax.datamining.clustering.ClusteringSettings iClusteringSettings, 
                            Connection iConnection,
                            String iApplicationName) throws JDMException{	
		super( iTaskId,  iName, iClusteringSettings,  iConnection,
                                    iApplicationName);
        mClustersList = new Vector();
        Collection lCategoricalList = new Vector();
        Collection lNumericalList = new Vector();

        // Null settings leave the model with no clusters and no rules.
        if(iClusteringSettings != null){
        	if(iClusteringSettings.isLogicalDataUsed()){
        	  LogicalData lLogicalData;
        	  // With no logical data name the settings' own logical data is used; otherwise it is
        	  // looked up by name through the connection.
        	  if(iClusteringSettings.getLogicalDataName() == null) 
        	    lLogicalData = iClusteringSettings.getLogicalData();
        	  else lLogicalData = (LogicalData)this.getConnection().retrieveObject(
        	          iClusteringSettings.getLogicalDataName(), NamedObject.logicalData);
        	  lCategoricalList = lLogicalData.getAttributes(AttributeType.categorical);
        	  lNumericalList = lLogicalData.getAttributes(AttributeType.numerical);
        	  // Ordinal attributes are grouped with the numerical ones.
        	  lNumericalList.addAll(lLogicalData.getAttributes(AttributeType.ordinal));
        	  //Rule by rule + Cluster by cluster
        	  for (int lIdx=0; lIdx<6; lIdx++){
                // Six clusters, ids 0 to 5, named Cluster0 to Cluster5, each with 10 cases and its
                // own rule. lIdx/10 is integer division, so the support is 0.5 for every one.
                Rule lRule = new Rule(new Integer(lIdx));
                Cluster lCluster = new Cluster(lIdx, "Cluster"+lIdx, 10l, 0.5+lIdx/10, lRule);
                mClustersList.add(lCluster);
                mRules.add(lRule);
        	  }
        	}
        	else{
      	      // The cast requires this package's PhysicalDataSet, and attributes other than
      	      // categorical, numerical or ordinal are skipped.
      	      PhysicalDataSet lDataSet = (PhysicalDataSet)iClusteringSettings.getPhysicalDataSet();   	      
      	      // Loop on the physical data set's attributes
              Iterator lIterator = lDataSet.getAttributes().iterator();
              while(lIterator.hasNext()){
                PhysicalAttribute lPhysicalAttribute =(PhysicalAttribute)lIterator.next();
                if(lPhysicalAttribute.getAttributeType().equals(AttributeType.categorical))
                  lCategoricalList.add(lPhysicalAttribute);
                else if(lPhysicalAttribute.getAttributeType().equals(AttributeType.numerical) ||
                    lPhysicalAttribute.getAttributeType().equals(AttributeType.ordinal))
                  lNumericalList.add(lPhysicalAttribute);
              }
              //Rule by rule + Cluster by cluster
              for (int lIdx=0; lIdx<6; lIdx++){
                // Same fixed six clusters as the logical path, so the result does not depend on
                // the data.
                Rule lRule = new Rule(new Integer(lIdx));
                Cluster lCluster = new Cluster(lIdx, "Cluster"+lIdx, 10l, 0.5+lIdx/10, lRule);
                mClustersList.add(lCluster);
                mRules.add(lRule);
              }
       	    }
           	
        }        
	}

	/**
     * Returns a collection of <code>Rule</code> objects, one for each <code>Cluster</code>
     * object within the <code>ClusteringModel</code> object.
     * Those <code>Rules</code> are those used to partition the case population
     * amongst the collection of <code>Cluster</code> object.
     * 
     * @return Collection of <code>Rule</code> objects.
     */
    public Collection getRules() throws JDMException{
      // Returns the internal collection, not a copy.
      return mRules;
    }

	/**
	 * Gets a <code>Cluster</code> object for a specific identifier. This identifier should uniquely identify
     * a single cluster. If the specified cluster ID is not found in the model, a null value is returned.
     *  
     *  @param iIdentifier the unique identifier of the cluster to retrieve.
     *  @return a <code>Cluster</code> object.
	 */
    public final javax.datamining.clustering.Cluster getCluster(int iIdentifier) throws JDMException{
      // Linear scan returning the first cluster whose id matches; ids run 0 to 5 when settings
      // were given.
      for (int index=0; index<this.mClustersList.size(); index++){
        Cluster lCluster = (Cluster)this.mClustersList.get(index);
        if(lCluster.getClusterId()==iIdentifier)
          return lCluster;
      }
      return null;
    }

    /**
     * Returns the total number of <code>Cluster</code> objects in the entire model.
     * Nested Cluster object are all counted in the total number.
     * 
     * @return number of <code>Cluster</code> objects.
     */
    public final int getNumberOfClusters(){
        // Six when settings were given, zero otherwise.
        return this.mClustersList.size();
    }

    /**
     * Returns the collection of <code>Cluster</code> objects contained within the model at all levels .
     * 
     * @return a collection of <code>Cluster</code> objects.
     */
    public final Collection getClusters() {
      // Live internal vector; changes made by callers alter the model.
      return this.mClustersList;
    }

    /**
     * Returns the total nested levels of Cluster in the ClusteringModel.
     * 
     * @return number of nested hierarchy levels.
     */
    public final int getNumberOfLevels(){
      // One level only: every cluster is both a root and a leaf, which is why the next two methods
      // return the same collection.
      return 1;
    }

    /**
     * Returns the <code>Cluster</code> objects that have no ancestors.
     * 
     * @return collection of <code>Cluster</code> objects.
     */
    public final Collection getRootClusters(){
      return this.getClusters();
    }

    /**
     * Returns the <code>Cluster</code> objects that have no children.
     * 
     * @return collection of <code>Cluster</code> objects.
     */
    public final Collection getLeafClusters(){
      return this.getClusters();
    }

    /**
     * Returns the similarity between two specified clusters.
     * The similarity is not computed by this implementation; null is returned.
     * 
     * @param iClusterIdentifier1 the identifier of the first cluster
     * @param iClusterIdentifier2 the identifier of the second cluster.
     */
    public final Double getSimilarity(int iClusterIdentifier1, int iClusterIdentifier2) throws JDMException{
      return null;
    }
    
    /**
     * This method returns true if the model has the capability specified by ClusteringModelProperty.
     * Otherwise returns false.
     * @param iProperty
     * @return boolean
     **/
    public final boolean hasProperty(ClusteringModelProperty iProperty){
      // Just to force a value because the implementation is not defined.
      if (iProperty.equals(ClusteringModelProperty.hierarchy)||
    		  iProperty.equals(ClusteringModelProperty.similarityScale))
    	  return false;
      // iProperty must not be null. Every property other than hierarchy and similarityScale is
      // reported as present.
      return true;
    }

	protected void setSpecificsMiningFunctionData() throws JDMException {
	}

	/**
	 * No model detail is provided; callers get null.
	 */
	public ModelDetail getModelDetail()  {
		return null;
	}

}
