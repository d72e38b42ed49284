package com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.tree;

import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.SupervisedAlgorithmSettings;

import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.SizeUnit;
import javax.datamining.algorithm.tree.TreeHomogeneityMetric;
import javax.datamining.algorithm.tree.TreeSelectionMethod;

/**
 * Decision-tree build settings. Every setter checks its argument before storing, throwing
 * JDMIllegalArgumentException with code 1502 for null or 1504 for a bad number. A rejected call
 * leaves the old value in place.
 */
public class TreeSettings extends SupervisedAlgorithmSettings 
                          implements javax.datamining.algorithm.tree.TreeSettings
{

    
    private TreeHomogeneityMetric mBuildMetric;
    private TreeHomogeneityMetric mPruningMetric;
    /**
     * This flag and mDeterminedMaxDepth are set where they are declared rather than in the
     * constructor. Both start false.
     */
    private Boolean mIsComputedNodeStatistics = new Boolean(false);
    private Integer mMaxDepth;
    private Double mMaximumValue;
    private Integer mMaxSplits;
    private TreeSelectionMethod mTreeSelectionMethod;
    private Double mMinDecreaseInImpurity;
    private Integer mMaxSurrogates;
    private Boolean mDeterminedMaxDepth = new Boolean(false);
    private Double mMinNodeSize;
    private SizeUnit mSizeUnit;    
    
    /**
     * Every default already meets the matching setter's rule: depth 1 is the minimum, 2 splits is
     * the smallest allowed (binary), and a p value of 1 is the inclusive upper bound. The
     * selection method and both metrics start non-null, and their setters reject null, so those
     * getters never return null.
     */
    public TreeSettings()
    {
        this.mTreeSelectionMethod = TreeSelectionMethod.systemDefault;
        this.mPruningMetric       = TreeHomogeneityMetric.systemDefault;
        this.mBuildMetric         = TreeHomogeneityMetric.systemDefault;
        this.mMaxDepth            = new Integer(1);
        this.mMaxSurrogates       = new Integer(0);
        this.mMinNodeSize         = new Double(0);
        this.mSizeUnit            = SizeUnit.count;
        this.mMaximumValue        = new Double(1);
        this.mMinDecreaseInImpurity = new Double(0);
        this.mMaxSplits           = new Integer(2);
    }
    
    /**
     * depending on the vendor, if the dataset attribute are large in number a 
     * surrogate pruning based operation may be costly. The user should limit 
     * the number of surrogates. The min value will be 0, meaning no surrogate 
     * pruning.
     *
     */
 
    public int getMaxSurrogates()
    {
        return this.mMaxSurrogates.intValue();
    }
    
    /**
     * depending on the vendor, if the dataset attribute are large in number a 
     * surrogate pruning based operation may be costly. The user should limit 
     * the number of surrogates. The min value will be 0, meaning no surrogate 
     * pruning.
     *
     * @param iMaxSurrogates int The properties for building a node in the decision 
     * tree. 
     */
  
    public void setMaxSurrogates(int iMaxSurrogates)
    {
        // Zero is allowed and means no surrogates; only negative values are rejected.
        if (iMaxSurrogates < 0) throw new JDMIllegalArgumentException(1504, "iMaxSurrogates has an invalid numerical value. Supply a value >= 0");         
        this.mMaxSurrogates = new Integer(iMaxSurrogates);
    }
    
    /**
     * The bias toward small trees is set by the maximum depth property. 
     * 
     */
  
    public int getMaxDepth()
    {
        return this.mMaxDepth.intValue();
    }
    
    /**
     * The bias toward small trees is set by the maximum depth property. 
     * 
     * @param iMaxDepth int The maximum number of nodes (splits) between tree 
     * root and any leaf. 
     */
  
    public void setMaxDepth(int iMaxDepth)
    {
        // Depths below 1 are rejected. This stored depth is kept apart from the determineMaxDepth
        // flag, and neither one changes the other.
        if (iMaxDepth < 1) throw new JDMIllegalArgumentException(1504, "iMaxDepth is an invalid numeric argument. Supply a value equal or greater than 1");
        this.mMaxDepth = new Integer(iMaxDepth);
    }
    
    /**
     * If true, set to determine the maximum size of the tree based on the 
     * training data characteristics and available computational resources.
     * 
     * @param iDeterminedMaxDepth boolean True options, false otherwise
     */
  
    public void determineMaxDepth(boolean iDeterminedMaxDepth)
    {
        // Only records the flag; mMaxDepth keeps whatever value it had.
        this.mDeterminedMaxDepth = new Boolean(iDeterminedMaxDepth);
    }
    
    /**
     * If true, set to determine the maximum size of the tree based on the 
     * training data characteristics and available computational resources.
     * 
     * @return boolean
     */
  
    public boolean determineMaxDepth()
    {
        return this.mDeterminedMaxDepth.booleanValue();
    }
    
    /**
     * For those support nodes, a pre-prune operation based on node size  is 
     * performed. The node size is measured as either the weighted count of cases 
     * or the percentage of cases in the parent node relative to the total weight 
     * of training data.
     *
     * @return double node size
     */
  
    public double getMinNodeSize()
    {
        return this.mMinNodeSize.doubleValue();
    }
  
    /**
     * For those support nodes, a pre-prune operation based on node size  is 
     * performed. The node size is measured as either the weighted count of cases 
     * or the percentage of cases in the parent node relative to the total 
     * weight of training data.
     * 
     * @return SizeUnit node size unit
     */
  
    public SizeUnit getMinNodeSizeUnit()
    {
        return this.mSizeUnit;
    }
  
    /**
     * For those support nodes, a pre-prune operation based on node size  is 
     * performed. The node size is measured as either the weighted count of cases 
     * or the percentage of cases in the parent node relative to the total 
     * weight of training data.
     * 
     * @param iSize double node size
     * @param iSizeUnit SizeUnit node size unit
     */
  
    public void setMinNodeSize(double iSize, SizeUnit iSizeUnit)
    {
        // The unit is checked before the size, so a call with a null unit and a negative size is
        // reported as the null (1502).
        if (iSizeUnit == null)
        {
            throw new JDMIllegalArgumentException(1502, "The required argument iSizeUnit is null. Supply a non null value.");                       
        }
        // Zero passes; only negative sizes are rejected.
        if (iSize < 0) throw new JDMIllegalArgumentException(1504, "iSize is an invalid numeric argument. Supply a positive value.");
        // Both fields are assigned only after both checks pass, so a failed call never leaves a
        // new unit paired with an old size.
        mSizeUnit = iSizeUnit;
        mMinNodeSize = new Double (iSize);
    }
    
    /**
     * Impurity measures the dispersion or variability of the data.
     *
     * @return double impurity
     */
 
    public double getMinDecreaseInImpurity()
    {
        return this.mMinDecreaseInImpurity.doubleValue();
    }
    
    /**
     * Splits are not performed for a node that decreases impurity by an 
     * amount smaller than the minimum impurity property.
     * 
     *  @param iMinDecreaseInImpurity double The impurity value
     */
  
    public void setMinDecreaseInImpurity(double iMinDecreaseInImpurity)
    {
        // Zero passes, meaning any impurity decrease is enough to split; negative values are
        // rejected.
        if (iMinDecreaseInImpurity < 0) throw new JDMIllegalArgumentException(1504, "iMaxSurrogates has an invalid numerical value. Supply a value >= 0");         
        this.mMinDecreaseInImpurity = new Double(iMinDecreaseInImpurity);
    }
    
    /**
     * The methodology used to generate the optimal tree. Based on the available 
     * tree selection methods and the algorithm properties, the vendor will calculate 
     * and select an optimal tree. 
     * 
     * @return TreeSelection return the selection method currently defined
     */
 
    public TreeSelectionMethod getTreeSelectionMethod()
    {
        return this.mTreeSelectionMethod;
    }
    
    /**
     * The methodology used to generate the optimal tree. Based on the available 
     * tree selection methods and the algorithm properties, the vendor will calculate 
     * and select an optimal tree. 
     * 
     * @param iTreeSelectionMethod TreeSelectionMethod tree selection method to define
     */
  
    public void setTreeSelectionMethod(TreeSelectionMethod iTreeSelectionMethod)
    {
        if (iTreeSelectionMethod == null)
        {
            throw  new JDMIllegalArgumentException(1502,"The required argument iTreeSelectionMethod is null. Supply a non null value.");           
        }
        this.mTreeSelectionMethod = iTreeSelectionMethod;
    }
    
    /**
     * The maximum number of splits allowed at a given node. A binary tree has 2 splits, 
     * a ln e tree has max splits property equal to N where N corresponds to the number 
     * of classes for the target attribute. 
     * 
     * @return int maximum number of splits
     */
 
    public int getMaxSplits()
    {
        return this.mMaxSplits.intValue();
    }
    
    /**
     * The maximum number of splits allowed at a given node. A binary tree has 2 splits, 
     * a ln e tree has max splits property equal to N where N corresponds to the number 
     * of classes for the target attribute. 
     * 
     * @param iMaxSplits int maximum number of splits
     */
  
    public void setMaxSplits(int iMaxSplits)
    {
        // 1 or less is rejected, so 2 (a binary split) is the smallest accepted value.
        if (iMaxSplits <= 1)
        {
            throw new JDMIllegalArgumentException(1504,"iMaxSplits has an invalid value. Supply a binary or k-ary (k>=2).");                       
        }
        this.mMaxSplits = new Integer(iMaxSplits);
    }
    
    /**
     * The probability threshold at which statistical tests are considered significant.
     * Generally used when performing a statistical test for building a decision tree.
     * 
     * @return double p value
     */
  
    public double getMaximumPValue()
    {
        return this.mMaximumValue.doubleValue();
    }
    
    /**
     *  The probability threshold at which statistical tests are considered significant.
     * 
     * @param iMaximumValue double p value
     */
  
    public void setMaximumPValue(double iMaximumValue)
    {
        // Both bounds are inclusive: 0, 0.05 and 1 are accepted, while -0.01 and 1.0001 are
        // rejected.
        if ((iMaximumValue < 0) || (iMaximumValue > 1))
        {
            throw new JDMIllegalArgumentException(1504,"The value of iMaximumValue is invalid. Supply a value between 0 and 1");                       
        }
        this.mMaximumValue = new Double (iMaximumValue);
    }
    
    /**
     *  Tree homogeneity metrics used to decide how records are divided by 
     *  partitions for tree building.
     * 
     * @return TreeHomogeneityMetric homogeneity metric used
     */
  
    public TreeHomogeneityMetric getBuildHomogeneityMetric()
    {
        return this.mBuildMetric;
    }

    /**
     * Tree homogeneity metrics used to decide how records are divided by 
     * partitions for tree building.
     * 
     * @param iBuildMetric TreeHomogeneityMetric homogeneity metric to use
     */
 
    public void setBuildHomogeneityMetric(TreeHomogeneityMetric iBuildMetric)
    {
        // A null metric is rejected with 1502 before the field is touched.
        if (iBuildMetric == null)
        {
            throw  new JDMIllegalArgumentException(1502,"The required argument iPruningMetrix is null. Supply a non null value.");           
        }
        this.mBuildMetric = iBuildMetric;
    }
    
    

    /**
     * Tree homogeneity metrics used to decide how records are divided by 
     * partitions for pruning.
     * 
     * @return TreeHomogeneityMetric homogeneity metric used
     */
  
    public TreeHomogeneityMetric getPruningHomogeneityMetric()
    {
        return this.mPruningMetric;
    }

    /**
     * Tree homogeneity metrics used to decide how records are divided by 
     * partitions for tree pruning.
     * 
     * @param iPruningMetrix TreeHomogeneityMetric homogeneity metric to use
     */
  
    public void setPruningHomogeneityMetric(TreeHomogeneityMetric iPruningMetrix)
    {
        if (iPruningMetrix == null)
        {
            throw  new JDMIllegalArgumentException(1502,"The required argument iPruningMetrix is null. Supply a non null value.");           
        }
        this.mPruningMetric = iPruningMetrix;
    }
    
  
    /**
     * Any boolean is stored without checks.
     */
    public void computeNodeStatistics(boolean iIsComputedNodeStatistics)
    {
        this.mIsComputedNodeStatistics = new Boolean(iIsComputedNodeStatistics);
    }
    
 
    public boolean getComputeNodeStatistics()
    {
        return this.mIsComputedNodeStatistics.booleanValue();
    }
    
    /**
     * Always reports decisionTree, whatever the settings hold.
     */
    public MiningAlgorithm getMiningAlgorithm()
    {
        return MiningAlgorithm.decisionTree;
    }

}
