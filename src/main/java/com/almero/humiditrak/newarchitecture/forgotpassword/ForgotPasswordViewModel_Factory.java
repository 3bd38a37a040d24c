/*
 * Creates ForgotPasswordViewModel instances for Dagger. get takes a repository from the provider
 * on each call, so every view model gets whatever the provider returns at that moment. create
 * wraps a provider, and newForgotPasswordViewModel builds a view model from a repository that
 * already exists.
 */
package com.almero.humiditrak.newarchitecture.forgotpassword;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory
    implements Factory<ForgotPasswordViewModel> {
  private final Provider<ForgotPasswordRepository> repositoryProvider;

  public ForgotPasswordViewModel_Factory(
      Provider<ForgotPasswordRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    return provideInstance(repositoryProvider);
  }

  public static ForgotPasswordViewModel provideInstance(
      Provider<ForgotPasswordRepository> repositoryProvider) {
    // No instance is kept, so every get returns a new view model.
    return new ForgotPasswordViewModel(repositoryProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<ForgotPasswordRepository> repositoryProvider) {
    return new ForgotPasswordViewModel_Factory(repositoryProvider);
  }

  public static ForgotPasswordViewModel newForgotPasswordViewModel(
      ForgotPasswordRepository repository) {
    return new ForgotPasswordViewModel(repository);
  }
}
