package com.cynotix.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Provide utilities for XML stuff.
 * Hint: for xslt transformation, tranformators can be re-used if reseted.
 */
public class XMLUtilities
{
	private XMLUtilities(){}

	/**
	 * Create an Xml transformer based on an Xsl transform file.
	 * The initialisation cost being heavy
	 * @param iXslFile An xsl file.
	 * @throws TransformerConfigurationException if the file cannot be turn into an Xsl
	 * @return A Transformer instance.
	 */
	public static Transformer createXslTransformer( String iXslFile )
		throws TransformerConfigurationException
	{
		// A new factory is built on each call. Callers should keep and reuse the returned
		// Transformer, since creating it is costly.
		TransformerFactory
			lFactory = TransformerFactory.newInstance() ;

		// A String passed to StreamSource is taken as a system ID, so iXslFile is read as a URI or
		// path.
		return lFactory.newTransformer( new StreamSource( iXslFile ) ) ;
	}

	/**
	 * Apply a transformer to an XML source and write the result to a file
	 * @param iTransformer The transformer to apply
	 * @param iXmlSource The XML source
	 * @param iOutputFile The file receiving the result
	 * @throws IOException
	 * @throws TransformerException
	 */
	public static void process(
		Transformer iTransformer,
		Reader iXmlSource,
		File iOutputFile)
	throws IOException, TransformerException
	{
		StreamSource
			lSource = new StreamSource( iXmlSource ) ;
		StreamResult
			lResult = new StreamResult(
				new FileOutputStream( iOutputFile ) ) ;
				
		/* Process the file */
		try
		{
			iTransformer.transform( lSource, lResult ) ;
		}
		finally
		{
			// The output stream is opened by this method, so this method closes it, even when the
			// transform fails. iXmlSource remains the caller's to close.
			lResult.getOutputStream().close() ;
		}
	}

	/**
	 * getParsedDocument
	 * Parse a XML document and return it as an Element
	 * @param iFileURI
	 * @return The root element of iFileURI
	 */
	public static Element getParsedDocument( String iFileURI )
	{
		Document
			lDocument ;

		lDocument = null ;
			
		/* XML Parser */
		try
		{
			DocumentBuilderFactory
				lFactory =  DocumentBuilderFactory.newInstance() ;
			DocumentBuilder
				lParser = null ;

			// The settings must be applied before newDocumentBuilder(), because a builder takes
			// the factory's configuration when it is created.
			disableExternalEntities( lFactory ) ;
			lParser = lFactory.newDocumentBuilder() ;
			lDocument = lParser.parse( iFileURI ) ;
		}
		catch( ParserConfigurationException e )
		{
			e.printStackTrace() ;
		}
		catch( SAXException e )
		{
			e.printStackTrace() ;
		}
		catch( IOException e )
		{
			e.printStackTrace() ;
		}
	
		// Any configuration, parse or I/O error has already been printed, and it surfaces only as
		// a null result.
		if( lDocument == null )
		{
			return null ;
		}
	
		return lDocument.getDocumentElement() ;
	}

	/**
	 * Prevent the parser from resolving external entities;
	 * features unknown to the parser are ignored
	 */
	private static void disableExternalEntities( DocumentBuilderFactory iFactory )
	{
		// Entity references are kept as nodes instead of being replaced by their content.
		iFactory.setExpandEntityReferences( false ) ;
		try
		{
			// These features turn off external general and parameter entities and the loading of
			// external DTDs.
			iFactory.setFeature( "http://xml.org/sax/features/external-general-entities", false ) ;
			iFactory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false ) ;
			iFactory.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false ) ;
		}
		catch( ParserConfigurationException e )
		{
			/* Parser does not support these features */
		}
	}
}
