package com.cynotix.JDMHelper.javax.datamining.modeldetail.feedforwardneuralnet;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.datamining.algorithm.feedforwardneuralnet.ActivationFunction;

/**
 * Detail of a feed-forward neural network model: its layers, their neurones and the weights
 * between them. The subclass builds the network through {@link #addLayer(ActivationFunction)},
 * {@link #addNeurone(int, double)} and {@link #setWeight(int, int, int, double)}.
 */
public abstract class NeuralNetworkModelDetail implements javax.datamining.modeldetail.feedforwardneuralnet.NeuralNetworkModelDetail {

	/** Identifiers of the layers, as Integer. */
	private Set mLayersID;

	/** Identifiers of the layers in creation order. */
	private int[] mLayersIDArray;

	/** Activation function of each layer, indexed like mLayersIDArray. */
	private ActivationFunction[] mActivationFunctions;

	/** Layer id -> (parent neurone id -> (child neurone id -> Double weight)). */
	private Map mWeights;

	/** Layer id -> List of the Integer ids of its neurones. */
	private Map mNeuronesIdPerLayer;

	public NeuralNetworkModelDetail()
	{
		mLayersID = new TreeSet();
		mLayersIDArray = null;
		mActivationFunctions = null;
		mWeights = new Hashtable();
		mNeuronesIdPerLayer = new Hashtable();
	}

	/**
	 * Adds a layer and returns its identifier.
	 */
	public abstract int addLayer(ActivationFunction iActivationFunction);

	/**
	 * Adds a neurone to an existing layer and returns its identifier in that layer.
	 */
	public abstract int addNeurone(int iLayerId, double iBias);

	/**
	 * Sets the weight from a neurone of a layer to a neurone of the next layer.
	 */
	public abstract void setWeight(int iParentLayerId, int iParentNeuroneId, int iChildNeuroneId, double iWeight);

	/**
	 * Returns the number of layers added so far.
	 */
	public int getNumberOfLayers()
	{
		return mLayersID.size();
	}

	/**
	 * Returns the identifiers of the layers in creation order, empty when there is none.
	 */
	public int[] getLayerIdentifiers()
	{
		if (mLayersIDArray == null)
		{
			return new int[0];
		}
		return mLayersIDArray;
	}

	/**
	 * Returns the identifiers of the neurones of a layer in creation order, empty when the layer
	 * has none.
	 */
	public int[] getNeuronIdentifiers(int iLayerId)
	{
		List lNeuronesIds = (List) mNeuronesIdPerLayer.get(new Integer(iLayerId));
		if (lNeuronesIds == null)
		{
			return new int[0];
		}
		int[] lArray = new int[lNeuronesIds.size()];
		for (int lIdx = 0; lIdx < lArray.length; lIdx++)
		{
			lArray[lIdx] = ((Integer) lNeuronesIds.get(lIdx)).intValue();
		}
		return lArray;
	}

	/**
	 * The set of the layer identifiers; add returns false for an identifier already present.
	 */
	protected final Set getLayersID()
	{
		return mLayersID;
	}

	protected final int[] getLayersIDArray()
	{
		return mLayersIDArray;
	}

	protected final void setLayersIDArray(int[] iLayersIDArray)
	{
		mLayersIDArray = iLayersIDArray;
	}

	protected final ActivationFunction[] getActivationFunctions()
	{
		return mActivationFunctions;
	}

	protected final void setActivationFunctions(ActivationFunction[] iActivationFunctions)
	{
		mActivationFunctions = iActivationFunctions;
	}

	/**
	 * Layer id -> (parent neurone id -> (child neurone id -> Double weight)).
	 */
	protected final Map getWeights()
	{
		return mWeights;
	}

	/**
	 * Layer id -> List of the Integer ids of its neurones.
	 */
	protected final Map getNeuronesIdPerLayer()
	{
		return mNeuronesIdPerLayer;
	}
}
