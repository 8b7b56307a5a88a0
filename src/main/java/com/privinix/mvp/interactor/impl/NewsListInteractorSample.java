/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.privinix.mvp.interactor.impl;

public class NewsListInteractorSample {
}
